/*
 * Reads and deletes ReadingStatistic rows keyed by date and user through Room. Its int constructor
 * fills the same four untyped fields with either object pools or an executor setup. The DAO
 * methods need primaryPool to hold a RoomDatabase and buffers to hold a SharedSQLiteStatement,
 * which neither constructor stores, so each field's meaning depends on how the instance was
 * filled.
 */
package app.book.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement

import app.network.task.NamedThreadFactory

import entity.ReadingStatistic

import solver.SimpleObjectPool
import solver.VariableEntry

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class ReadingStatisticStore {
    /**
     * Binds date to the first parameter and userId to the second, the reverse of the argument
     * order. The shared statement is released even if the transaction throws.
     */
    fun deleteStatistic(userId: Int, date: Int) {
        (this.primaryPool as androidx.room.RoomDatabase).assertNotSuspendingTransaction()
        val statement = (this.buffers as SharedSQLiteStatement).acquire()
        statement.bindLong(1, date.toLong())
        statement.bindLong(2, userId.toLong())
        try {
            (this.primaryPool as androidx.room.RoomDatabase).beginTransaction()
            // setTransactionSuccessful() is reached only after a successful update, while endTransaction()
            // always runs.
            try {
                statement.executeUpdateDelete()
                (this.primaryPool as androidx.room.RoomDatabase).setTransactionSuccessful()
            } finally {
                (this.primaryPool as androidx.room.RoomDatabase).endTransaction()
            }
        } finally {
            (this.buffers as SharedSQLiteStatement).release(statement)
        }
    }
    fun findStatistic(userId: Int, date: Int): ReadingStatistic? {
        var statistic: ReadingStatistic?
        val query = RoomSQLiteQuery.acquire("select * from `reading_statistic` where date=? and userId=?", 2)
        // Date is bound before userId to match the placeholder order in the SQL.
        query.n(1, date.toLong())
        query.n(2, userId.toLong())
        (this.primaryPool as androidx.room.RoomDatabase).assertNotSuspendingTransaction()
        val cursor = kotlinx.coroutines.c0_2.v(this.primaryPool as androidx.room.RoomDatabase, query, false)
        try {
            val dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date")
            val userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val totalTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalTimeSeconds")
            val pendingTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pendingTimeSeconds")
            // Only the first row is used, and no row gives null.
            if (cursor.moveToFirst()) {
                statistic = ReadingStatistic(cursor.getInt(dateIndex), cursor.getInt(userIdIndex), cursor.getInt(totalTimeIndex), cursor.getInt(pendingTimeIndex))
            } else {
                statistic = null
            }
            return statistic
        } finally {
            // Cursor and query are cleaned up even when a column is missing and
            // getColumnIndexOrThrow throws.
            cursor.close()
            query.b()
        }
    }
    @JvmField
    var primaryPool: Any? = null
    @JvmField
    var secondaryPool: Any? = null
    @JvmField
    var tertiaryPool: Any? = null
    @JvmField
    var buffers: Any? = null

    constructor(i: Int) {
        // Any value but 2 gives three SimpleObjectPool(256, 0) instances and a 32-slot
        // VariableEntry array.
        if (i != 2) {
            this.primaryPool = SimpleObjectPool(256, 0)
            this.secondaryPool = SimpleObjectPool(256, 0)
            this.tertiaryPool = SimpleObjectPool(256, 0)
            this.buffers = arrayOfNulls<VariableEntry>(32)
        } else {
            this.secondaryPool = CopyOnWriteArrayList<Any?>()
            this.tertiaryPool = CopyOnWriteArrayList<Any?>()
            this.buffers = AtomicInteger(64)
            if (this.primaryPool as ExecutorService? == null) {
                // No core threads, no thread limit and a SynchronousQueue mean each task that
                // finds no idle thread starts a new one. Idle threads end after 20 seconds.
                this.primaryPool = ThreadPoolExecutor(
                    0,
                    Integer.MAX_VALUE,
                    20,
                    TimeUnit.SECONDS,
                    SynchronousQueue(),
                    NamedThreadFactory(null)
                )
            }
        }
    }

    /**
     * Leaves all four fields null.
     */
    constructor()
}
