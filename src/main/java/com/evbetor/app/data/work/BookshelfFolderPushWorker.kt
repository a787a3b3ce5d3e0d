/*
 * Pushes the whole cloud bookshelf with a null id instead of a section from input data. It blocks
 * until the push answers, turning a non-null answer into failure and null into success.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import kotlinx.coroutines.coroutineScope

class BookshelfFolderPushWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        // A zero or negative core count skips the push and reports success.
        if (AppStores.getCoreCount() <= 0) {
            return@coroutineScope ListenableWorker.Result.success()
        }
        // No id is read from input data here; getShelfItem gets null, and a non-null value selects
        // ListenableWorker.Result.Failure().
        return@coroutineScope if (AppStores.provideSocialRepository()
                .pushCloudBookShelfAllWithResponse(null)
                .blockingGet() != null
        ) {
            // WorkManager does not rerun failed work by itself, unlike a retry result.
            ListenableWorker.Result.Failure()
        } else {
            ListenableWorker.Result.success()
        }
    }
}
