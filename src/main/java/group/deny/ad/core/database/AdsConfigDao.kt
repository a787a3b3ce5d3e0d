/*
 * Reads and deletes ads_config rows for one user through a Room database. getAllByUserId binds the
 * user id into a pooled query and turns each cursor row into an AdsConfigEntity. deleteByUserId
 * runs a shared compiled statement for one user inside a transaction. Both methods assert that
 * they are not inside a suspending transaction, so they are blocking calls. Both return their
 * pooled statement in a finally block, even when the work throws.
 */
package group.deny.ad.core.database

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.work.impl.model.AdsConfigInsertionAdapter

class AdsConfigDao(val database: RoomDatabase) {
    val insertionAdapter = AdsConfigInsertionAdapter(this, database, 21)
    /**
     * Compiled once and reused by deleteByUserId, which binds a user id into parameter 1; each
     * acquire must be matched by a release on this same object.
     */
    private val deleteByUserIdStatement: SharedSQLiteStatement = AdConfigQuery(database, 0)
    val sharedStatement: SharedSQLiteStatement = AdConfigQuery(database, 1)

    fun getAllByUserId(userId: Int): ArrayList<AdsConfigEntity> {
        // Pooled query with one argument slot; it must go back to the pool after use, which the
        // finally block below does.
        val statement = RoomSQLiteQuery.acquire("select * from ads_config where userId=?", 1)
        statement.bindLong(1, userId.toLong())
        // Room rejects a blocking query made from inside a suspending transaction, so this throws
        // rather than running there.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = database.query(statement)
        val result: ArrayList<AdsConfigEntity>
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a
            // table lacking any of these seventeen columns fails before any row is read.
            val idIndex = cursor.getColumnIndexOrThrow("id")
            val userIdIndex = cursor.getColumnIndexOrThrow("userId")
            val platformIndex = cursor.getColumnIndexOrThrow("platform")
            val pageIndex = cursor.getColumnIndexOrThrow("page")
            val pageTitleIndex = cursor.getColumnIndexOrThrow("pageTitle")
            val descIndex = cursor.getColumnIndexOrThrow("desc")
            val rewardIndex = cursor.getColumnIndexOrThrow("reward")
            val showNumIndex = cursor.getColumnIndexOrThrow("showNum")
            val intervalIndex = cursor.getColumnIndexOrThrow("interval")
            val lastShowTimeIndex = cursor.getColumnIndexOrThrow("lastShowTime")
            val totalNumIndex = cursor.getColumnIndexOrThrow("totalNum")
            val versionIdIndex = cursor.getColumnIndexOrThrow("versionId")
            val pageIdIndex = cursor.getColumnIndexOrThrow("pageId")
            val advertisTypeIndex = cursor.getColumnIndexOrThrow("advertisType")
            val nextAdIntervalTimeIndex = cursor.getColumnIndexOrThrow("nextAdIntervalTime")
            val loopUnitIndex = cursor.getColumnIndexOrThrow("loopUnit")
            val loopNumIndex = cursor.getColumnIndexOrThrow("loopNum")
            // Sized to the row count; a user with no rows gets an empty list, never null.
            result = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // Every column is NOT NULL in the schema, so each String read here lines up with a
                // non-null entity field.
                val id = cursor.getString(idIndex)
                val rowUserId = cursor.getInt(userIdIndex)
                val platform = cursor.getString(platformIndex)
                val page = cursor.getString(pageIndex)
                val pageTitle = cursor.getString(pageTitleIndex)
                val desc = cursor.getString(descIndex)
                val reward = cursor.getInt(rewardIndex)
                val showNum = cursor.getInt(showNumIndex)
                val interval = cursor.getInt(intervalIndex)
                // lastShowTime is the only column read as a long; the other numeric columns are
                // read as Int.
                val lastShowTime = cursor.getLong(lastShowTimeIndex)
                val totalNum = cursor.getInt(totalNumIndex)
                val versionId = cursor.getInt(versionIdIndex)
                val pageId = cursor.getInt(pageIdIndex)
                val advertisType = cursor.getInt(advertisTypeIndex)
                val nextAdIntervalTime = cursor.getInt(nextAdIntervalTimeIndex)
                val loopUnit = cursor.getString(loopUnitIndex)
                val loopNum = cursor.getInt(loopNumIndex)
                // Argument order must match the AdsConfigEntity constructor: swapping showNum and
                // interval, both Int, would still compile but store each value in the other field.
                result.add(
                    AdsConfigEntity(
                        id, rowUserId, platform, page, pageTitle, desc, reward, showNum, interval,
                        lastShowTime, totalNum, versionId, pageId, advertisType, nextAdIntervalTime,
                        loopUnit, loopNum
                    )
                )
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed and the query returns
            // to the pool before the exception propagates.
            cursor.close()
            statement.release()
        }
        return result
    }

    fun deleteByUserId(userId: Int) {
        database.assertNotSuspendingTransaction()
        val statement = deleteByUserIdStatement.acquire()
        statement.bindLong(1, userId.toLong())
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the change back.
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // The outer finally returns the shared statement even if beginning or ending the
            // transaction throws.
            deleteByUserIdStatement.release(statement)
        }
    }
}
