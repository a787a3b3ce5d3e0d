/*
 * Runs the chapter repository's bookshelf initialisation as a WorkManager job, blocking inside
 * doWork until the returned error or null is available.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import kotlinx.coroutines.coroutineScope

class InitBookShelfWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork() = coroutineScope {
        val error = AppStores.provideChapterRepository().initBookshelf().blockingGet()
        // A non-null error means failure, so WorkManager will not retry this run.
        return@coroutineScope if (error != null) Result.failure() else Result.success()
    }
}
