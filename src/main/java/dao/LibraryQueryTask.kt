package dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.book.dao.LibraryDao
import java.util.concurrent.Callable

/**
 * Runs a query of the library table on the DAO's database and gives the first column of each row
 * as an int (the book ids of kind 1). The query is kept, so the task can run again on each change.
 */
class LibraryQueryTask(val dao: LibraryDao, val query: RoomSQLiteQuery, val kind: Int) : Callable<List<Int>> {
    override fun call(): List<Int> {
        val cursor = DBUtil.query(dao.__db as RoomDatabase, query, false)
        try {
            val ids = ArrayList<Int>(cursor.count)
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0))
            }
            return ids
        } finally {
            cursor.close()
        }
    }
}
