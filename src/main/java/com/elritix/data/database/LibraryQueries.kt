package com.elritix.data.database

import androidx.room.RoomDatabase
import app.book.dao.LibraryDao
import app.book.dao.ReadRecordDao
import app.book.entity.ReadRecordEntity

/** Runs one write statement in a transaction, binding the values in order. */
internal fun RoomDatabase.executeUpdate(sql: String, vararg args: Long) {
    assertNotSuspendingTransaction()
    val statement = compileStatement(sql)
    args.forEachIndexed { index, value -> statement.bindLong(index + 1, value) }
    beginTransaction()
    try {
        statement.executeUpdateDelete()
        setTransactionSuccessful()
    } finally {
        endTransaction()
        statement.close()
    }
}

/**
 * Takes the book off the user's shelf for the detail page's remove (restoreBookToLibrary, which
 * queues shelf op 1 = delete and pushes the book as deleted); the row stays.
 */
fun LibraryDao.addBookToLibrary(uid: Int, bookId: Int) = removeBookFromLibrary(uid, bookId)

/** Takes the book off the user's shelf; the row and its reading position stay. */
fun LibraryDao.removeBookFromLibrary(uid: Int, bookId: Int) =
    database.executeUpdate("update library set favorite=0, favTime=0 where bookId=? and uid=?", bookId.toLong(), uid.toLong())

fun LibraryDao.updateAutoSubscribe(enable: Boolean, bookId: Int, uid: Int) =
    database.executeUpdate(
        "update library set autoSubscribe=? where bookId=? and uid=?",
        if (enable) 1L else 0L, bookId.toLong(), uid.toLong()
    )

/** A history_op row as read back: a read record waiting to go to the cloud. */
data class HistoryOpEntity(val id: Long?, val userId: Int, val bookId: Int, val chapterId: Int, val readTime: Int)

/** The user's read records waiting to go to the cloud (history_op rows), oldest first. */
fun ReadRecordDao.getReadRecordOps(uid: Int): List<HistoryOpEntity> {
    val cursor = database.query(
        "select id, userId, bookId, chapterId, readTime from history_op where userId=? order by id", arrayOf<Any>(uid)
    )
    try {
        val records = ArrayList<HistoryOpEntity>(cursor.count)
        while (cursor.moveToNext()) {
            records.add(
                HistoryOpEntity(
                    if (cursor.isNull(0)) null else cursor.getLong(0),
                    cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4)
                )
            )
        }
        return records
    } finally {
        cursor.close()
    }
}

/** Stores the records in one transaction; an id of 0 counts as unset, so the row gets a new one. */
fun ReadRecordDao.saveRead(records: Array<ReadRecordEntity>) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        insertionAdapter.insert(records.map { if (it.id == 0) it.copy(id = null) else it })
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}

fun ReadRecordDao.clearReadRecordOps(uid: Int) =
    database.executeUpdate("delete from history_op where userId=?", uid.toLong())
