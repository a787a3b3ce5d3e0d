/*
 * Writes one bookmark row for the reader's current book through Room's insertion adapter, inside a
 * single transaction.
 */
package com.elritix.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import com.evbetor.app.injection.RepositoryProvider as AppStores
import app.book.entity.BookmarkEntity
import group.deny.app.reader.BookReaderViewModel
import io.reactivex.functions.Action
import app.model.Bookmark

// Saves a bookmark for the given chapter position.
internal class ReaderWriteTask(private val owner: BookReaderViewModel, private val bookId: Int, private val id: Int, private val index: Int, private val title: String, private val markDesc: String) : Action {
    override fun run() {
        val bookmarkRepository = owner.bookmarkRepository
        val readerBookId = owner.bookId
        val createTime = System.currentTimeMillis()
        // The user id stored with the bookmark comes from AppStores.getCoreCount, not from the
        // repository's core store.
        val userId = AppStores.getCoreCount()
        val bookmark = Bookmark(null, readerBookId, bookId, id, index, title, markDesc, createTime, userId)
        val database = bookmarkRepository.coreStore.database
        // The entity carries the reader's own book id first and the constructor's bookId second,
        // with the creation time in milliseconds.
        val entity = BookmarkEntity(readerBookId, bookId, id, index, title, markDesc, createTime, userId)
        val bookmarkDao = database.local.appDatabase.bookmarkDao()
        val roomDatabase = bookmarkDao.database as RoomDatabase
        roomDatabase.assertNotSuspendingTransaction()
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
        // back; the exception still reaches the caller.
        roomDatabase.beginTransaction()
        try {
            @Suppress("UNCHECKED_CAST")
            (bookmarkDao.insertAdapter as EntityInsertionAdapter<BookmarkEntity>).insert(entity)
            roomDatabase.setTransactionSuccessful()
        } finally {
            roomDatabase.endTransaction()
        }
    }
}
