/*
 * Ensures default folders exist, as a WorkManager job. If the current user has none, one is
 * created and the book shelf DAO's shared update statement is run in a transaction. User 0 then
 * gets a folder if it lacks one. Errors are only printed, so the job always reports success.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import io.reactivex.Completable
import kotlinx.coroutines.coroutineScope

class IntDefaultFolderWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork() = coroutineScope {
        val repository = AppStores.provideBookShelfRepository()
        // fromAction catches any exception thrown below and hands it to blockingGet as the
        // returned error, rather than letting it escape doWork.
        val error = Completable.fromAction {
            val store = repository.coreStore
            val defaultFolder = store.local.getDefaultFolder(store.currentUserId())
            val local = store.local
            // Creates the missing default folder for the current user and for user 0
            if (defaultFolder == null) {
                local.createDefaultFolder(store.currentUserId())
                val dao = local.database.appDatabase.bookShelfDao()
                val database = dao.database as RoomDatabase
                // Throws if called from within a suspending Room transaction, before the blocking
                // transaction below is opened.
                database.assertNotSuspendingTransaction()
                val statement = dao.updateStatement as SharedSQLiteStatement
                // The acquired statement must go back to the shared statement through release,
                // hence the outer finally.
                val stmt = statement.acquire()
                try {
                    database.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    statement.release(stmt)
                }
            }
            if (local.getDefaultFolder(0) == null) {
                local.createDefaultFolder(0)
            }
        }.blockingGet()
        error?.printStackTrace()
        return@coroutineScope Result.success()
    }
}
