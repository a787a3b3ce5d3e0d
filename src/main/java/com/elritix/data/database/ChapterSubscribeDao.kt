package com.elritix.data.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import entity.ChapterSubscribeEntity

/** The Room access of the subscribe table: the chapters, or whole books, a user has bought. */
class ChapterSubscribeDao(val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    val insertionAdapter: EntityInsertionAdapter<ChapterSubscribeEntity> =
        object : EntityInsertionAdapter<ChapterSubscribeEntity>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `subscribe` (`userId`,`chapterId`,`bookId`,`entire`) VALUES (?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ChapterSubscribeEntity) {
                statement.bindLong(1, entity.userId.toLong())
                statement.bindLong(2, entity.chapterId.toLong())
                statement.bindLong(3, entity.bookId.toLong())
                statement.bindLong(4, if (entity.entire) 1L else 0L)
            }
        }

    /** Deletes a user's rows of one book; the user id binds first, the book id second. */
    val deleteStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "delete from subscribe where userId=? and bookId=?"
    }

    /** Stores one row in its own transaction. */
    fun insert(entity: ChapterSubscribeEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
