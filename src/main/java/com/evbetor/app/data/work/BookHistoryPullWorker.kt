/*
 * Uploads pending reading-history operations to the cloud, then pulls the cloud history and puts
 * the returned books on the shelf. The local ops are split into save keys and delete keys. Both
 * requests run as Singles that are zipped together, and the worker blocks on the chain until it
 * finishes. Pending ops are cleared only after the fetch succeeds, so a failed run leaves them for
 * later.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import io.reactivex.Single
import kotlinx.coroutines.coroutineScope
import app.model.Message2
import rb.MessageMappers

class BookHistoryPullWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = coroutineScope {
        if (AppStores.hasCoreData()) {
            val bookRepository = AppStores.provideBookRepository()
            val list = bookRepository.historyOps
            val saveCloudBookHistoryMap = ArrayList<String>()
            val deleteCloudBookHistoryMap: MutableList<String> = ArrayList()
            // Entries with a chapter and section are saved to the cloud, the others are deleted there.
            for (readingHistory in list) {
                if (readingHistory.chapterId > 0 && readingHistory.sectionId > 0) {
                    // For bookId 12, chapter 3, section 7 the key is "12_3_7". The same book with
                    // chapter 0 goes to the delete list as "12".
                    saveCloudBookHistoryMap.add("${readingHistory.bookId}_${readingHistory.chapterId}_${readingHistory.sectionId}")
                } else {
                    deleteCloudBookHistoryMap.add(readingHistory.bookId.toString())
                }
            }
            val messageObservable1 = if (saveCloudBookHistoryMap.isEmpty()) {
                // A placeholder Single stands in when there is nothing to save, so the zip below
                // still emits.
                Single.just(Message2(0, "", "", 0))
            } else {
                bookRepository.saveCloudHistory(saveCloudBookHistoryMap)
            }
            val messageObservable2 = if (deleteCloudBookHistoryMap.isEmpty()) {
                Single.just(Message2(0, "", "", 0))
            } else {
                bookRepository.deleteCloudHistory(deleteCloudBookHistoryMap)
            }
            // The zip waits for both requests. An error from either one skips every later step and
            // comes back as the Throwable from blockingGet, which is null on success.
            val throwable = messageObservable1.zipWith(messageObservable2) { _, message2 -> message2 }
                .flatMap {
                    // The section is read from the worker's input data and defaults to an empty
                    // string when it is missing.
                    MessageMappers.fetchBookHistory(
                        bookRepository,
                        inputData.getString("BookHistoryPullWorkerSection") ?: ""
                    )
                }
                .doOnSuccess {
                    bookRepository.clearHistoryOps()
                }
                .filter { set -> set.isNotEmpty() }
                .flatMapSingleElement { set ->
                    bookRepository.getBookBatchShelf(set.toIntArray(), false)
                }
                .ignoreElement()
                .blockingGet()
            if (throwable != null) {
                throwable.printStackTrace()
                return@coroutineScope Result.failure()
            }
        }
        return@coroutineScope Result.success()
    }
}
