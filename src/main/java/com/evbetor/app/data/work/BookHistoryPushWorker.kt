/*
 * Uploads pending reading-history operations to the cloud without pulling anything back. It builds
 * the same save and delete key lists as the pull worker, zips the two requests and blocks until
 * both finish. The ops are cleared only when both requests succeed.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import io.reactivex.Single
import kotlinx.coroutines.coroutineScope
import app.model.Message2

class BookHistoryPushWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = coroutineScope {
        // With a core count of zero or below there is nothing to sync, so the run ends as success.
        if (AppStores.getCoreCount() <= 0) return@coroutineScope Result.success()
        val bookRepository = AppStores.provideBookRepository()
        val list = bookRepository.historyOps
        val saveCloudBookHistoryMap = ArrayList<String>()
        val deleteCloudBookHistoryMap: MutableList<String> = ArrayList()
        // Entries with a chapter and section are saved to the cloud, the others are deleted there.
        for (readingHistory in list) {
            if (readingHistory.chapterId > 0 && readingHistory.sectionId > 0) {
                saveCloudBookHistoryMap.add("${readingHistory.bookId}_${readingHistory.chapterId}_${readingHistory.sectionId}")
            } else {
                deleteCloudBookHistoryMap.add(readingHistory.bookId.toString())
            }
        }
        val messageObservable1 = if (saveCloudBookHistoryMap.isEmpty()) {
            Single.just(Message2(0, "", "", 0))
        } else {
            bookRepository.saveCloudHistory(saveCloudBookHistoryMap)
        }
        val messageObservable2 = if (deleteCloudBookHistoryMap.isEmpty()) {
            // A placeholder Single stands in for an empty delete list so the zip still emits.
            Single.just(Message2(0, "", "", 0))
        } else {
            bookRepository.deleteCloudHistory(deleteCloudBookHistoryMap)
        }
        val throwable = messageObservable1.zipWith(messageObservable2) { _, message2 -> message2 }
            .doOnSuccess { bookRepository.clearHistoryOps() }
            .ignoreElement()
            .blockingGet()
        if (throwable != null) {
            throwable.printStackTrace()
            // Retry leaves the pending ops in place and lets WorkManager schedule another attempt.
            return@coroutineScope Result.retry()
        }
        return@coroutineScope Result.success()
    }
}
