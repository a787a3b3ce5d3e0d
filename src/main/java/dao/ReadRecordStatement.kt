package dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The prepared statements of the history_op table (the read records): kind 0 deletes a user's
 * records (user id bound), 1 deletes one record (id bound), any other kind deletes them all.
 */
class ReadRecordStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        0 -> "delete from history_op where userId=?"
        1 -> "delete from history_op where id=?"
        else -> "delete from history_op"
    }
}
