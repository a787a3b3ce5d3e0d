package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ah.AppConfigHolder
import kotlinx.coroutines.coroutineScope
import ro.ImageLoader
import vg.ActFetchTracker

class ActFetcherWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Runs with runAttemptCount 0, 1 and 2 ask for a retry; from count 3 on, the work fails.
         */
        private const val RETRY_COUNT = 3
    }

    override suspend fun doWork(): Result = coroutineScope {
        // blockingGet waits for the fetch and returns its Throwable, or null if it succeeded.
        val error = AppConfigHolder.get().actItems()
                .doOnSuccess {
                    // Covers are preloaded only once the item list arrives.
                    it.forEach { item ->
                        ImageLoader.with(applicationContext).load(item.cover).preload()
                    }
                }
                .ignoreElement()
                .blockingGet()
        if (error != null) {
            return@coroutineScope if (runAttemptCount < RETRY_COUNT) Result.retry() else Result.failure()
        }
        // The tracker is flushed only after a successful fetch.
        ActFetchTracker.flush()
        Result.success()
    }
}
