/*
 * Builds a string map from the worker's input data, adds the app's first-install time, and sends
 * it as an ad-conversion report when a stored preference allows it. The report is an RxJava
 * Completable awaited on the worker's thread, and its outcome picks between retry and success.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.AdDataRepository
import com.elritix.data.DelegatingRunnable
import io.reactivex.Completable
import kotlinx.coroutines.coroutineScope

class AdCovertWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val map = linkedMapOf<String, String>().apply {
            // Every input value must be a String, or the cast throws.
            inputData.keyValueMap.forEach { (key, value) ->
                put(key, value as String)
            }
        }

        // Get install time
        val packageInfo = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
        // firstInstallTime is in milliseconds, and integer division gives whole seconds, so
        // 1700000123456 becomes "1700000123".
        map["ndl_install_time"] = (packageInfo.firstInstallTime / 1000).toString()

        // Report ad convert
        val coreStore = AppStores.coreStore
        val dataRepository = AdDataRepository(coreStore)
        // A missing preference defaults to true, so the report is sent.
        val reportCompletable = if (coreStore.preferences.k("report_ad_convert", true)) {
            coreStore.remoteDataSource.api.reportAdConvert(map)
                .doOnComplete(DelegatingRunnable(dataRepository, 0))
        } else {
            Completable.complete()
        }
        // blockingGet returns the Throwable on error and null on completion, so any failure asks
        // WorkManager to retry.
        if (reportCompletable.blockingGet() != null) Result.retry() else Result.success()
    }
}
