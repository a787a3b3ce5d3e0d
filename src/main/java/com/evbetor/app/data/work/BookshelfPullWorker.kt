/*
 * Background job that, when core data exists, sends the locally queued shelf additions and
 * deletions to the cloud, stores the shelf the cloud returns, and then clears the queued ops. The
 * Rx chain is run to completion with blockingGet inside the coroutine, and any error it reports
 * becomes a failed result.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import kotlinx.coroutines.coroutineScope

class BookshelfPullWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = coroutineScope {
        if (AppStores.hasCoreData()) {
            val repo = AppStores.provideBookRepository()
            val ops = repo.shelfOps

            // 按 type 拆分：0=添加，1=删除
            val addIds = mutableListOf<Int>()
            val deleteIds = mutableListOf<Int>()
            // Ops whose type is neither 0 nor 1 go into neither list, but their book ids are still
            // deleted once the chain completes.
            ops.forEach { op ->
                when (op.type) {
                    0 -> addIds.add(op.bookId)
                    1 -> deleteIds.add(op.bookId)
                }
            }
            var pulledIds = emptyList<Int>()
            // pulledIds is set before the empty filter, so an empty pull still completes and
            // clears the pushed ops; blockingGet returns the error, or null on completion.
            val throwable = repo.pullCloudShelf(addIds.toIntArray(), deleteIds.toIntArray())
                .doOnSuccess { pulledIds = it.map { shelf -> shelf.bookId } }
                .filter { it.isNotEmpty() }
                .flatMapSingleElement { repo.getBookBatchShelf(it.map { shelf -> shelf.bookId }.toIntArray(), true) }
                .ignoreElement()
                .doOnComplete {
                    // The sync is done: the pending ops of the pushed books are dropped, and so
                    // are those that storing the pulled books queued.
                    (ops.map { it.bookId } + pulledIds).forEach { repo.deleteShelfItem(it) }
                }
                .blockingGet()
            return@coroutineScope if (throwable != null) Result.failure() else Result.success()
        }
        Result.success()
    }
}
