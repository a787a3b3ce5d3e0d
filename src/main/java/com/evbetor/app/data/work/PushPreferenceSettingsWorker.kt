/*
 * Saves the preference settings carried in the work input, either only locally or also to the
 * server. Two strings are read from inputData under the companion keys and joined by the
 * notification flag. A zero or negative AppStores.getCoreCount() takes the local path through
 * updateLocalSetting; otherwise savePreferenceSetting pushes them and the job waits for its
 * outcome.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.preference.PreferenceDataRepository
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.coroutineScope

class PushPreferenceSettingsWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork() = coroutineScope {
        // getString gives null when the key is absent, and that null is passed on unchanged to the
        // repository.
        val maleSection = inputData.getString(ArgMaleSection)
        val female = if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) "1" else "0"
        val followUpdate = inputData.getString(ArgFollowUpdate)
        if (AppStores.getCoreCount() <= 0) {
            // The return value of updateLocalSetting is not used, so this path always reports
            // success.
            PreferenceDataRepository(AppStores.preferenceStore).updateLocalSetting(
                maleSection,
                female,
                followUpdate,
                AppStores.getCoreCount().toString()
            )
            return@coroutineScope ListenableWorker.Result.success()
        }

        // blockingGet() returns the push error, or null on success; only an error leads to ListenableWorker.Result.Failure().
        val result = PreferenceDataRepository(AppStores.preferenceStore).savePreferenceSetting(
            maleSection,
            female,
            followUpdate,
            AppStores.getCoreCount().toString()
        ).ignoreElement().blockingGet()
        if (result != null) {
            ListenableWorker.Result.Failure()
        } else {
            ListenableWorker.Result.success()
        }
    }

    companion object {
        /**
         * Keys that doWork reads from the input Data; the enqueued work must put both strings
         * under these names.
         */
        const val ArgMaleSection = "male_section"
        const val ArgFollowUpdate = "follow_update"
    }
}
