/*
 * RxJava Action whose type selects one piece of work on the target: 0 records a user action's show
 * time, 1 and 2 add book itemId to the library through two different view models, and any other
 * value deletes that book's chapter records. The target is cast to the class that type expects, so
 * a mismatched pair throws ClassCastException when run.
 */
package com.dalnetec.ts.app

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.dalnetec.ts.app.ui.DisposableContainer
import com.dalnetec.ts.app.ui.reader.endpage.EndPageViewModel
import com.evbetor.app.view.manager.BookActionViewModel
import group.deny.app.reader.BookReaderViewModel
import io.reactivex.functions.Action
import app.book.dao.ChapterRecordDao
import app.book.dao.DelegatingAdapter

/** Action run by RxJava; the work done depends on [type]. */
class TaskRunnable(
    val target: DisposableContainer,
    private val itemId: Int,
    private val type: Int
) : Action {
    override fun run() {
        // Every type other than 0, 1 or 2, for example 3 or -1, falls through to the delete
        // branch.
        when (type) {
            // Update the last-show timestamp (in seconds) for a user action.
            0 -> ((target as UserActionViewModel).repository.store.request as DelegatingAdapter).updateShowTime(
                itemId,
                (System.currentTimeMillis() / 1000L).toInt()
            )
            1 -> (target as EndPageViewModel).bookRepository.addBookToLibrary(itemId)
            2 -> (target as BookActionViewModel).bookRepository.addBookToLibrary(itemId)
            else -> {
                // Delete the chapter records of the book inside a transaction.
                val dao: ChapterRecordDao = (target as BookReaderViewModel).bookmarkRepository.coreStore
                    .database.provider.appDatabase.chapterRecordDao()
                (dao.db as RoomDatabase).assertNotSuspendingTransaction()
                // The shared statement is acquired and bound to itemId at parameter 1. The outer
                // finally always releases it, even when the transaction throws.
                val statement = (dao.deleteStatement as SharedSQLiteStatement).acquire()
                statement.bindLong(1, itemId.toLong())
                try {
                    (dao.db as RoomDatabase).beginTransaction()
                    try {
                        // setTransactionSuccessful is reached only if the delete does not throw.
                        // endTransaction then commits the change; otherwise it rolls the change
                        // back.
                        statement.executeUpdateDelete()
                        (dao.db as RoomDatabase).setTransactionSuccessful()
                    } finally {
                        (dao.db as RoomDatabase).endTransaction()
                    }
                } finally {
                    (dao.deleteStatement as SharedSQLiteStatement).release(statement)
                }
            }
        }
    }
}
