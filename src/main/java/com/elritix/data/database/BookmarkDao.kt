/*
 * Builds the two bookmark writes Room runs on one database: an insert that binds every stored
 * field of a BookmarkEntity, and a delete of all rows of one user. Both are made once with the dao
 * and reused for each call.
 */
package com.elritix.data.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.book.entity.BookmarkEntity

/** The Room access of the bookmark table; the row id is given by SQLite on insert. */
class BookmarkDao(val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    val insertAdapter: EntityInsertionAdapter<BookmarkEntity> = object : EntityInsertionAdapter<BookmarkEntity>(database) {
        // OR REPLACE lets a row that clashes on a unique key replace the stored one instead of
        // failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `bookmark` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`markDesc`,`createTime`,`userId`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: BookmarkEntity) {
            // Placeholders count from 1 in column order; Int fields widen with toLong.
            statement.bindLong(1, entity.bookId.toLong())
            statement.bindLong(2, entity.chapterId.toLong())
            statement.bindLong(3, entity.chapterPosition.toLong())
            statement.bindLong(4, entity.indexPosition.toLong())
            statement.bindString(5, entity.chapterTitle)
            statement.bindString(6, entity.markDesc)
            statement.bindLong(7, entity.createTime)
            statement.bindLong(8, entity.userId.toLong())
            statement.bindLong(9, entity.syncState.toLong())
        }
    }

    /** Deletes one user's bookmarks; the user id binds to the placeholder. */
    val deleteByUidStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "delete from bookmark where userId=?"
    }
}
