/*
 * Registers the saved push token with the server when coreStore has a current user. Without a user
 * the job succeeds with no call. Otherwise it waits on registerPush and fails only if the call
 * returns an error.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.util.AppPreferences
import kotlinx.coroutines.coroutineScope

class PushRegisterWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    override suspend fun doWork() = coroutineScope {
        val repository = AppStores.provideSyncRepository()
        val core =
            repository.coreStore.currentUser
        if (core != null) {
            // A missing or null "fcm_token" entry becomes an empty string, which is still sent to
            // registerPush.
            val token = AppPreferences.mPreferences.getString("fcm_token", "") ?: ""
            val result = repository.coreStore.networkApi.api.registerPush(token).ignoreElement().blockingGet()
            if (result != null) {
                return@coroutineScope ListenableWorker.Result.Failure()
            }
        }
        return@coroutineScope ListenableWorker.Result.success()
    }
}
