package dao

import androidx.room.RoomSQLiteQuery
import androidx.room.b0_2
import com.elritix.data.database.ChapterSubscribeDao
import java.util.concurrent.Callable

/**
 * Reads the first column of a subscribe query as ints: the chapter ids (kind 0) or the whole-book
 * flags (kind 1) of the user's rows for a book. The query is run again on every call.
 */
class SubscribeQueryTask(
    private val dao: ChapterSubscribeDao,
    private val query: RoomSQLiteQuery,
    private val kind: Int
) : Callable<List<Int>> {
    override fun call(): List<Int> {
        val cursor = kotlinx.coroutines.c0_2.v(dao.database as b0_2, query, false)
        try {
            val values = ArrayList<Int>(cursor.count)
            while (cursor.moveToNext()) {
                values.add(cursor.getInt(0))
            }
            return values
        } finally {
            cursor.close()
        }
    }

    protected fun finalize() {
        query.release()
    }
}
