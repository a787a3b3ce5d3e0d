package com.elritix.data.useraction.database

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import ff.UserActionDialogTime
import user.action.ProcessInfoProvider

// The user-action DAO is a ProcessInfoProvider (user.UserActionDialogTimeDao): its first field holds
// the database, second the insert, third the expired-delete and fourth the delete-all statement.

var ProcessInfoProvider.database: RoomDatabase
    get() = first as RoomDatabase
    set(value) { first = value }

var ProcessInfoProvider.insertionAdapter: EntityInsertionAdapter<Any>
    get() = second as EntityInsertionAdapter<Any>
    set(value) { second = value }

var ProcessInfoProvider.deleteExpiredStatement: SharedSQLiteStatement
    get() = third as SharedSQLiteStatement
    set(value) { third = value }

var ProcessInfoProvider.deleteAllStatement: SharedSQLiteStatement
    get() = fourth as SharedSQLiteStatement
    set(value) { fourth = value }

/** Writes a dialog's show time; a row for the same id is replaced. */
class ShowTimeInsertion(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `user_action_show_time` (`id`,`showTime`,`floatDialogClose`) VALUES (?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val time = entity as UserActionDialogTime
        statement.bindLong(1, time.id.toLong())
        statement.bindLong(2, time.showTime.toLong())
        statement.bindLong(3, if (time.floatDialogClose) 1L else 0L)
    }
}
