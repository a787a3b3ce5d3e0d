/*
 * Reports reading time through the book repository for the value from AppStores.getCoreCount(). A
 * zero or negative value skips the report. Otherwise the job blocks on reportReadingTime with a
 * start time derived from the current clock.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import app.book.dao.DateFormatUtil
import kotlinx.coroutines.coroutineScope

class ReadingReportWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    override suspend fun doWork() = coroutineScope {
        val coreId = AppStores.getCoreCount()
        if (coreId <= 0) return@coroutineScope ListenableWorker.Result.success()

        val bookRepository = AppStores.provideBookRepository()

        Thread.sleep(50)

        // Any exception from the report or from b() leads to ListenableWorker.Result.Failure() instead of success.
        return@coroutineScope try {
            // startTimeOf works in milliseconds and dividing by 1000 gives seconds, e.g.
            // 86,400,000 ms becomes 86,400. toInt() then narrows that to fit the Int parameter.
            val startTimesec = DateFormatUtil.startTimeOf(System.currentTimeMillis()) / 1000
            // blockingGet waits for the report, so an error surfaces as an exception inside this
            // try.
            bookRepository.reportReadingTime(
                coreId,
                startTimesec.toInt(),
                false
            ).blockingGet()

            ListenableWorker.Result.success()
        } catch (ex: Exception) {
            ListenableWorker.Result.Failure()
        }
    }
}
