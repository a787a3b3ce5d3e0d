package com.elritix.data.database

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Deletes single read records of the history_op table. */
class HistoryDao(val database: RoomDatabase) {
    /** Deletes one record; its id binds to the placeholder. */
    val deleteStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "delete from history_op where id=?"
    }
}
