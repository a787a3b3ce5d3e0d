/*
 * Room data access for SystemIdInfo rows, implementing `h_2`. `b` writes a row inside a
 * transaction, and `a` reads the row matching a work spec id and generation. All members share the
 * database `a`. The constructor mode selects which helper objects back `b`, `c` and `d`.
 */
package androidx.work.impl.model

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import kotlinx.coroutines.c0_2

class o_2(database: RoomDatabase, mode: Int) :
    h_2 {
    @JvmField
    val a: RoomDatabase
    @JvmField
    val b: b_2
    @JvmField
    val c: SharedSQLiteStatement
    @JvmField
    val d: SharedSQLiteStatement

    init {
        // Mode 1 uses `b_2` variant 2 with `i_2` statements; any other mode uses variant 4 with
        // `n_2` statements. Both branches assign every val exactly once.
        when (mode) {
            1 -> {
                this.a = database
                this.b = b_2(this, database, 2)
                this.c = i_2(database, 0)
                this.d = i_2(database, 1)
            }
            else -> {
                this.a = database
                this.b = b_2(this, database, 4)
                this.c = n_2(database, 0)
                this.d = n_2(database, 1)
            }
        }
    }

    /**
     * a.endTransaction() sits in finally so it always pairs with a.beginTransaction().
     * a.setTransactionSuccessful() is skipped when b.f throws.
     */
    override fun b(systemIdInfo: SystemIdInfo?) {
        a.assertNotSuspendingTransaction()
        a.beginTransaction()
        try {
            // If `b.f` throws, the transaction ends without being marked successful, so its
            // changes are rolled back.
            b.f(systemIdInfo)
            a.setTransactionSuccessful()
        } finally {
            a.endTransaction()
        }
    }

    /**
     * Binds `id.a` as the work spec id, or binds a null when it is absent, and `id.b` as the
     * generation. Only the first matching row is read; no match returns null.
     */
    override fun a(id: j_2): SystemIdInfo? {
        val workSpecId = id.a
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2)
        if (workSpecId == null) {
            statement.n0(1)
        } else {
            statement.i(1, workSpecId)
        }
        statement.n(2, id.b.toLong())
        a.assertNotSuspendingTransaction()
        val _cursor: Cursor = c0_2.v(a, statement, false)
        try {
            // Throws IllegalArgumentException if the result set lacks the column.
            val _cursorIndexOfWorkSpecId: Int = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                _cursor,
                "work_spec_id"
            )
            val _cursorIndexOfGeneration: Int =
                androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "generation")
            val _cursorIndexOfSystemId: Int =
                androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "system_id")
            var _result: SystemIdInfo? = null
            if (_cursor.moveToFirst()) {
                val _tmpWorkSpecId: String?
                if (_cursor.isNull(_cursorIndexOfWorkSpecId)) {
                    _tmpWorkSpecId = null
                } else {
                    _tmpWorkSpecId = _cursor.getString(_cursorIndexOfWorkSpecId)
                }
                val _tmpGeneration: Int = _cursor.getInt(_cursorIndexOfGeneration)
                val _tmpSystemId: Int = _cursor.getInt(_cursorIndexOfSystemId)
                _result = SystemIdInfo(
                    _tmpWorkSpecId!!,
                    _tmpGeneration, _tmpSystemId
                )
            }
            return _result
        } finally {
            // Runs whether reading succeeds or throws, so the cursor is always closed.
            _cursor.close()
            statement.b()
        }
    }
}
