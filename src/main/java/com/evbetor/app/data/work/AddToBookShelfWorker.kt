/*
 * Adds a book to a library folder through the social repository, waiting on its Rx results, and
 * asks WorkManager to retry if the add fails.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import kotlinx.coroutines.coroutineScope

class AddToBookShelfWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val socialRepository = AppStores.provideSocialRepository()
        // book_id must be stored as an Int; if it is missing or has another type, it becomes 0.
        val bookId = inputData.keyValueMap["book_id"] as? Int ?: 0
        // Without folder_name, the first default folder emitted supplies the name, and !! throws
        // if that is null.
        val folderName = (inputData.getString("folder_name")
            ?: socialRepository.getDefaultFolder().blockingFirst().folderName)!!
        if (socialRepository.addToLibrary(bookId, folderName).blockingGet() != null) {
            Result.retry()
        } else {
            Result.success()
        }
    }
}
