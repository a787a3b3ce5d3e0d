package com.elritix.data.database

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import app.book.dao.BookListCallable
import app.book.entity.ExtendBookEntity
import io.reactivex.Flowable

/** The Room access of the extend_book view (library rows joined with their books). */
class ExtendBookDao(val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    /** The user's books read last first, at most limit of them; emits again when a table changes. */
    fun getBookHistory(uid: Int, limit: Int): Flowable<List<ExtendBookEntity>> {
        val query = RoomSQLiteQuery.acquire("select * from extend_book where uid=? order by readTime desc limit ?", 2)
        query.bindLong(1, uid.toLong())
        query.bindLong(2, limit.toLong())
        return books(query)
    }

    /** The books on the user's shelf (favorite rows), last added first. */
    fun getBookLibrary(uid: Int): Flowable<List<ExtendBookEntity>> {
        val query = RoomSQLiteQuery.acquire("select * from extend_book where uid=? and favorite=1 order by favTime desc", 1)
        query.bindLong(1, uid.toLong())
        return books(query)
    }

    private fun books(query: RoomSQLiteQuery): Flowable<List<ExtendBookEntity>> =
        RxRoom.createFlowable(database, arrayOf("library", "book"), BookListCallable((database as AppDatabase).bookDao(), query, 0))
            .map { @Suppress("UNCHECKED_CAST") (it as List<ExtendBookEntity>) }
}
