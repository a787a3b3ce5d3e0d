/*
 * Pulls the whole cloud bookshelf for one section, read from input key
 * "BookshelfFolderPullWorkerSection" with an empty string as default. The first argument to the
 * pull is always 2. It blocks until the pull answers, and a non-null answer gives failure.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import kotlinx.coroutines.coroutineScope

class BookshelfFolderPullWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        // A zero or negative core count skips the pull and reports success.
        if (AppStores.getCoreCount() <= 0) {
            return@coroutineScope ListenableWorker.Result.success()
        }
        val section =
            (inputData.getString("BookshelfFolderPullWorkerSection") ?: "")
        // A non-null value from c() selects ListenableWorker.Result.Failure(); null selects success().
        return@coroutineScope if (AppStores.provideSocialRepository()
                .pullCloudBookShelfAllWithResponse(2, section)
                .blockingGet() != null
        ) {
            // WorkManager does not rerun failed work by itself, unlike a retry result.
            ListenableWorker.Result.Failure()
        } else {
            ListenableWorker.Result.success()
        }
    }
}
