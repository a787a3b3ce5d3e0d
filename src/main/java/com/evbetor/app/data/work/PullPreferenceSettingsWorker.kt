/*
 * Fetches the preference settings from the repository in a background WorkManager job, but only
 * when AppStores.getCoreCount() returns a positive value. That value is sent as a string together
 * with a "1"/"0" flag telling whether notifications are enabled, and the job waits for the call
 * before reporting success or failure.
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

class PullPreferenceSettingsWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork() = coroutineScope {
        // A zero or negative count ends the job as a success, so WorkManager neither retries nor
        // fails it.
        if (AppStores.getCoreCount() <= 0) {
            return@coroutineScope ListenableWorker.Result.success()
        }
        // "1" when the app may show notifications, "0" otherwise; a user who turned them off in
        // system settings sends "0".
        val female = if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) "1" else "0"

        // blockingGet() on the Completable blocks until the pull ends and returns its error, or
        // null on success; only an error leads to ListenableWorker.Result.Failure().
        val result =
            PreferenceDataRepository(AppStores.preferenceStore)
                .getPreferenceSetting(AppStores.getCoreCount().toString(), female)
                .ignoreElement().blockingGet()
        if (result != null) {
            ListenableWorker.Result.Failure()
        } else {
            ListenableWorker.Result.success()
        }
    }
}
