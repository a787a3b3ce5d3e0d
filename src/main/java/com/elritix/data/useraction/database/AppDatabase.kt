/*
 * Declares the Room database at schema version 3, holding one show-time entity and exposing its
 * DAO, with no auto-migrations.
 */
package com.elritix.data.useraction.database

import androidx.room.Database
import androidx.room.RoomDatabase
import user.action.ProcessInfoProvider
import ff.UserActionDialogTime

@Database(
    entities = [UserActionDialogTime::class],
    version = 3,
    autoMigrations = [
    ],
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userActionDao(): ProcessInfoProvider
}
