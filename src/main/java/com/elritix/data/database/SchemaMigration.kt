/*
 * Supplies Room with hand-written schema steps: the constructor argument picks a step,
 * startVersion and endVersion turn it into the version pair Room runs it for, and migrate executes
 * that step's SQL. Steps 0 to 4 cover 5→6, 6→7, 7→8, 8→9 and 9→10, each raising the version by one
 * so Room can chain them; SchemaMigration(2), for instance, runs as 7→8.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// version selects which schema step this migration performs
class SchemaMigration(val version: Int) : Migration(
    startVersion(version),
    endVersion(version)
) {
    override fun migrate(database: SupportSQLiteDatabase) {
        when (version) {
            0 -> {
                // SQLite needs a default when adding a NOT NULL column to a table, so each added
                // column gets default 0 and existing rows read 0.
                database.execSQL("alter table library add column `userId` INTEGER NOT NULL default 0")
                database.execSQL("alter table library add column `indexPosition` INTEGER NOT NULL default 0")
                // IF NOT EXISTS leaves an existing history_op untouched.
                database.execSQL("CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL," + "`readTime` INTEGER NOT NULL," + "PRIMARY KEY(`id`))")
            }
            1 -> {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `PopupActEntity` (" +
                            "`id` INTEGER NOT NULL, " +
                            "`popPosition` INTEGER NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`desc` TEXT NOT NULL, " +
                            "`image` TEXT NOT NULL, " +
                            "`url` TEXT NOT NULL, " +
                            "`startTime` INTEGER NOT NULL, " +
                            "`endTime` INTEGER NOT NULL, " +
                            "`icon` TEXT NOT NULL, " +
                            "`cancelRectF` TEXT NOT NULL, " +
                            "`confirmRectF` TEXT NOT NULL, " +
                            "`displayTime` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
            }
            2 -> {
                database.execSQL("alter table library add column `favTime` INTEGER NOT NULL default 0")
                // DROP VIEW has no IF EXISTS here, so a file without extend_book makes this step
                // throw and the migration fail.
                database.execSQL("DROP VIEW `extend_book`")
                database.execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId")
            }
            3 -> {
                database.execSQL("alter table library add column `isGive` INTEGER NOT NULL default 0")
            }
            4 -> {
                database.execSQL("alter table user add column `dedicated_premium` INTEGER NOT NULL default 0")
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
            else -> {
                database.execSQL("alter table user_action_show_time add column `floatDialogClose` INTEGER NOT NULL default 0")
            }
        }
    }

    companion object {
        /**
         * Steps 1 to 4 map to from-versions 6 to 9, and step 0 lands in the else branch as 5;
         * endVersion mirrors this one version higher.
         */
        private fun startVersion(version: Int): Int {
            return when (version) {
                1 -> 6
                2 -> 7
                3 -> 8
                4 -> 9
                5 -> 2
                else -> 5
            }
        }

        private fun endVersion(version: Int): Int {
            return when (version) {
                1 -> 7
                2 -> 8
                3 -> 9
                4 -> 10
                5 -> 3
                else -> 6
            }
        }
    }
}
