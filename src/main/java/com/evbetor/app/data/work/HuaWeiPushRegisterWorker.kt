/*
 * Background job that sends the stored push token to the registration API when the core count is
 * positive, waiting on the call synchronously.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.util.AppPreferences
import kotlinx.coroutines.coroutineScope

class HuaWeiPushRegisterWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = coroutineScope {
        if (AppStores.getCoreCount() > 0) {
            val syncRepo = AppStores.provideSyncRepository()
            // A missing preference gives an empty token, which is still sent.
            val token = AppPreferences.mPreferences.getString("hw_push_token", "") ?: ""
            val network = syncRepo.dataSource.network
            val error = network.api.registerHuaWeiPush(token).ignoreElement().blockingGet()
            if (error != null) {
                // Retries continue while runAttemptCount is below 6, allowing seven attempts
                // before failure.
                return@coroutineScope if (runAttemptCount >= 6) Result.failure() else Result.retry()
            }
        }
        Result.success()
    }
}
