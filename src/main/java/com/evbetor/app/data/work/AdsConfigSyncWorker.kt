/*
 * Refreshes the ads configuration at most once per interval for each user, unless the caller
 * forces a refresh. The last update time is read from preferences keyed by user id. If it is still
 * fresh, the worker succeeds without fetching.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import group.deny.ad.core.AdsDataRepository
import app.book.dao.DateFormatUtil

class AdsConfigSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    val updateIntervalMillis: Long = 60 * 60 * 1000L // 1h

    override suspend fun doWork(): Result {
        // Only a Boolean value forces a refresh.
        val ignoreCache = inputData.keyValueMap.get("EXTRA_IGNORE_CACHE") as? Boolean ?: false
        val dataRepository = AdsDataRepository(AppStores.adsStore)
        val userId = AppStores.coreStore.getUserId()
        val updateTime = AppStores.coreStore.preferences.i("ads_config_update_time:$userId")
        // If the last update was at T, a run at T+30min is skipped and a run at T+61min fetches;
        // an invalid stored time always fetches.
        if (DateFormatUtil.isValidTime(updateTime) && updateTime + updateIntervalMillis > System.currentTimeMillis() && !ignoreCache) {
            return Result.success()
        }
        // ignoreElement drops the fetched value, so only success or error decides the result.
        return if (dataRepository.fetchAdsConfig().ignoreElement().blockingGet() != null) {
            Result.retry()
        } else {
            Result.success()
        }
    }
}
