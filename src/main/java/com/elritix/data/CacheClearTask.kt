/*
 * Removes a book's local data. Type 0 runs two Room delete statements: one on the book cache table
 * keyed by book id, and one on the user-book table keyed by book id and current user id. Any other
 * type clears the core store's memory cache and deletes the book record for the current user.
 */
package com.elritix.data

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import io.reactivex.functions.Action

// 0: delete the stored rows of the book; otherwise: clear the memory cache and delete the book record
internal class CacheClearTask(private val owner: BookRepository, private val id: Int, private val type: Int) : Action {
    override fun run() {
        when (type) {
            0 -> {
                val coreStore = owner.coreStore
                val database = coreStore.database
                val userId = coreStore.getUserId()
                val local = database.local
                val cacheDao = local.appDatabase.bookCacheDao()
                val roomDatabase = cacheDao.database
                // Room throws here if this blocking call is made from inside a suspending
                // transaction.
                roomDatabase.assertNotSuspendingTransaction()
                val deleteStatement = cacheDao.deleteStatement
                // The shared statement is handed back in the outer finally, so it is released even
                // when the delete throws.
                val statement = deleteStatement.acquire()
                val bookId = id.toLong()
                statement.bindLong(1, bookId)
                try {
                    // Without setTransactionSuccessful, endTransaction rolls the delete back. The
                    // two deletes use separate transactions, so a failure in the second leaves the
                    // first committed.
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } finally {
                    deleteStatement.release(statement)
                }
                val userBookDao = local.appDatabase.userBookDao()
                val userBookDatabase = userBookDao.database as RoomDatabase
                userBookDatabase.assertNotSuspendingTransaction()
                val userBookDelete = userBookDao.deleteStatement as SharedSQLiteStatement
                val userBookStatement = userBookDelete.acquire()
                userBookStatement.bindLong(1, bookId)
                // Parameter 2 limits the delete to the current user's row for this book.
                userBookStatement.bindLong(2, userId.toLong())
                try {
                    userBookDatabase.beginTransaction()
                    try {
                        userBookStatement.executeUpdateDelete()
                        userBookDatabase.setTransactionSuccessful()
                    } finally {
                        userBookDatabase.endTransaction()
                    }
                } finally {
                    userBookDelete.release(userBookStatement)
                }
            }
            else -> {
                owner.coreStore.clearMemoryCache()
                owner.coreStore.database.deleteBookRecord(owner.coreStore.getUserId(),id)
            }
        }
    }
}
