/*
 * Posts the reading position stored for one library item to the server, as a synchronous
 * WorkManager job keyed by an integer "id" in its input data.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.network.model.ReadLogModel
import io.reactivex.Completable

class PostHistoryWorker(context: Context, workerParams: WorkerParameters) : Worker(context,
    workerParams) {

    override fun doWork(): Result {
        // A missing or non-Int id becomes -1 and fails the job.
        val id = inputData.keyValueMap["id"] as? Int ?: -1
        if (id == -1) {
            return Result.failure()
        }
        val repo = AppStores.provideBookRepository()
        val accountRepository = AppStores.provideSyncRepository()
        val user = accountRepository.coreStore.currentUser
        // With no signed-in user nothing is posted and the job succeeds.
        user ?: return Result.success()
        val store = repo.coreStore
        val readLog = store.local.getLibraryItem(store.currentUserId(), id)
        val chapterId = readLog.chapterId
        // A chapter id of zero or less leaves nothing to report, so the empty Completable lets the
        // job succeed.
        val completable = if (chapterId <= 0) {
            Completable.complete()
        } else {
            val model = ReadLogModel(readLog.bookId, chapterId, readLog.chapterTitle,
                readLog.chapterPosition, readLog.readTime)
            // ignoreElement drops the server's response, keeping only completion or error.
            store.networkApi.api.postReadLog(model).ignoreElement()
        }
        val error = completable.blockingGet()
        return if (error != null) Result.failure() else Result.success()
    }
}
