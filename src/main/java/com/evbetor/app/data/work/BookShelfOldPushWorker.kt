/*
 * Pushes queued local shelf operations to the cloud as background work. It reads the queued
 * entries from the book repository and sorts their book ids by type into an add array and a remove
 * array. It sends both arrays in one push, waits for it, and on completion deletes the queued
 * entries of every listed book. Every path returns success.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import kotlinx.coroutines.coroutineScope

class BookShelfOldPushWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        // Without core data there is nothing to push, so the run counts as finished rather than
        // failed.
        if (!AppStores.hasCoreData()) return@coroutineScope ListenableWorker.Result.success()
        val repository = AppStores.provideBookRepository()
        val list = repository.shelfOps
        if (list.isEmpty()) {
            return@coroutineScope ListenableWorker.Result.success()
        }
        val addList = mutableListOf<Int>()
        val delList = mutableListOf<Int>()
        // Type 0 adds and type 1 removes; other types enter neither array, yet their entries are
        // still deleted after a successful push, e.g. (5,0),(7,1),(9,3) give add=[5], del=[7],
        // deletes for 5, 7, 9.
        list.forEach {
            val action = it.type
            val bookId = it.bookId
            when (action) {
                0 -> addList.add(bookId)
                1 -> delList.add(bookId)
            }
        }
        val add = addList.toIntArray()
        val del = delList.toIntArray()
        // Waits for the push; on success each pushed book's queued shelf operations are removed
        val error = repository.pushCloudShelf(add, del)
            .doOnComplete {
                list.forEach { repository.deleteShelfItem(it.bookId) }
            }
            .blockingGet()
        // An error is only printed; deletes ran only on completion, so the queue stays for a later
        // run.
        if (error != null) {
            error.printStackTrace()
        }
        ListenableWorker.Result.success()
    }
}
