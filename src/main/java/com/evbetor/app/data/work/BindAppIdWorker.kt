/*
 * Sends the device's advertising id, together with the stored distinct_id and sensors_channel
 * values, to the rank repository's bindAppId call. If either stored value is blank, the work fails
 * without retrying. Otherwise a failed call is retried, and an advertising id that is unavailable
 * or made only of zeros and dashes is sent as an empty string.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.evbetor.app.injection.RepositoryProvider as AppStores
import kotlinx.coroutines.coroutineScope

class BindAppIdWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    /**
     * Starts empty, so if the advertising id lookup throws, the bind still goes ahead with an
     * empty id.
     */
    var appId = ""

    override suspend fun doWork(): Result = coroutineScope {
        val repository = AppStores.provideRankRepository()
        val distinctId: String = repository.coreStore.preferences.j("distinct_id")
        val sersChannel: String = repository.coreStore.preferences.j("sensors_channel")
        return@coroutineScope if (distinctId.isNotBlank() && sersChannel.isNotBlank()) {

            try {
                appId = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id ?: ""
                // An id made only of zeros and dashes is treated as missing
                val regex = "^[0\\-]+$".toRegex()
                if (appId.isNotEmpty() && regex.matches(appId)) {
                    appId = ""
                }
            } catch (e: Exception) {
            }
            val throwable = repository.bindAppId(
                appId, distinctId, sersChannel
            ).ignoreElement().blockingGet()
            // No attempt count is checked, so the bind keeps being retried for as long as it
            // fails.
            if (throwable != null) Result.retry() else Result.success()

        } else Result.failure()
    }
}
