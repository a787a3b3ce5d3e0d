package app.book.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.book.entity.ChapterRecord

/**
 * The Room access of the chapter_record table: records the chapters a user opened, and deletes a
 * book's or a user's records.
 */
class ChapterRecordDao(val database: RoomDatabase) {

    val db: RoomDatabase get() = database

    val insertionAdapter: EntityInsertionAdapter<Any> = object : EntityInsertionAdapter<Any>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `chapter_record` (`id`,`userId`,`bookId`,`chapterId`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Any) {
            val record = entity as ChapterRecord
            if (record.id == null) statement.bindNull(1) else statement.bindLong(1, record.id.toLong())
            statement.bindLong(2, record.userId.toLong())
            statement.bindLong(3, record.bookId.toLong())
            statement.bindLong(4, record.chapterId.toLong())
        }
    }

    /** Records one opened chapter, replacing a row with the same id, in a transaction. */
    fun insert(record: ChapterRecord) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(record)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Deletes one book's records; the book id binds to the placeholder. */
    val deleteStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM `chapter_record` WHERE `bookId` = ?"
    }

    /** Deletes one user's records; the user id binds to the placeholder. */
    val deleteByUidStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM `chapter_record` WHERE `userId` = ?"
    }
}
