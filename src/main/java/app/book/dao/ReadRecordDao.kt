package app.book.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The Room access of one table: the database builds it and hands in the insertion adapter and
 * the prepared statements, in the order the database's statement kinds number them.
 */
class ReadRecordDao {
    lateinit var database: RoomDatabase

    lateinit var insertionAdapter: EntityInsertionAdapter<Any>

    lateinit var firstStatement: SharedSQLiteStatement

    lateinit var secondStatement: SharedSQLiteStatement

    lateinit var thirdStatement: SharedSQLiteStatement

    /** Deletes a user's records (statement kind 0). */
    val deleteByUidStatement: SharedSQLiteStatement get() = firstStatement
}
