/*
 * Refreshes the signed-in user's info in the background, and does nothing but succeed when no
 * positive user id is set.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppPreferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope

class UserInfoSyncWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val userRepository = RepositoryProvider.provideSyncRepository()
        if (RepositoryProvider.getCoreCount() > 0) {
            AppPreferences.setUserId(RepositoryProvider.getCoreCount())
            // Input "IMMEDIATELY" defaults to true; passing false delays subscribing to the fetch
            // by 2 seconds.
            val isImmediately = inputData.getBoolean("IMMEDIATELY", true)
            // blockingGet on the Completable returns the error or null, so an error gives Failure
            // and normal completion gives success.
            return@coroutineScope userRepository.getUserInfo()
                .delaySubscription(if (isImmediately) 0L else 2L, TimeUnit.SECONDS)
                .ignoreElement()
                .blockingGet()
                ?.let { androidx.work.ListenableWorker.Result.Failure() }
                ?: Result.success()
        }
        Result.success()
    }
}
