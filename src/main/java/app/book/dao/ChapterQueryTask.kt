/*
 * Runs a prepared Room query on a LibraryDao's database and maps the cursor according to
 * queryType. Type 0 turns the first row into a BookLibraryEntity, or null when there is none. Any
 * other value collects the integer in column 0 of every row. The query is bound by the caller and
 * kept by the task; call only reads it, and finalize hands it back.
 */
package app.book.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.book.entity.BookLibraryEntity
import kotlin.jvm.internal.n_2
import androidx.room.util.CursorUtil
import kotlinx.coroutines.c0_2
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * @param queryType 0: 查询单条记录
 * 其他: 查询第一列的整数列表
 */
class ChapterQueryTask(
    val dao: LibraryDao, val query: RoomSQLiteQuery, val queryType: Int
) : Callable<Any?> {
    /**
     * The result type depends on queryType, so callers must cast: BookLibraryEntity? for 0 and
     * ArrayList<Int> otherwise.
     */
    override fun call(): Any? {
        return when (queryType) {
            // 查询单条记录
            0 -> {
                // The cursor belongs to this branch and is closed in the finally block, whether
                // mapping succeeds or throws. The query itself stays open.
                val _cursor: Cursor = c0_2.v(dao.__db as RoomDatabase, query, false)
                try {
                    // Column indices are resolved by name once. A missing column throws
                    // IllegalArgumentException before any row is read.
                    val _cursorIndexOfBookId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId")
                    val _cursorIndexOfChapterId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId")
                    val _cursorIndexOfChapterPosition: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPosition")
                    val _cursorIndexOfIndexPosition: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "indexPosition")
                    val _cursorIndexOfChapterTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle")
                    val _cursorIndexOfReadTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime")
                    val _cursorIndexOfFavorite: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite")
                    val _cursorIndexOfAutoSubscribe: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSubscribe")
                    val _cursorIndexOfFavTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "favTime")
                    val _cursorIndexOfIsGive: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive")
                    val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
                    val _cursorIndexOfBadgeText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText")
                    val _cursorIndexOfBadgeColor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor")
                    val _cursorIndexOfFirstChapterId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "firstChapterId")
                    // Only the first row is mapped, and an empty result gives null.
                    val _result: BookLibraryEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpBookId: Int = _cursor.getInt(_cursorIndexOfBookId)
                        val _tmpChapterId: Int = _cursor.getInt(_cursorIndexOfChapterId)
                        val _tmpChapterPosition: Int = _cursor.getInt(_cursorIndexOfChapterPosition)
                        val _tmpIndexPosition: Int = _cursor.getInt(_cursorIndexOfIndexPosition)
                        val _tmpChapterTitle: String = _cursor.getString(_cursorIndexOfChapterTitle)
                        val _tmpReadTime: Long = _cursor.getLong(_cursorIndexOfReadTime)
                        // favorite, and autoSubscribe below, are integer columns mapped with != 0.
                        // Any non-zero value, not just 1, reads as true.
                        val _tmpFavorite: Boolean
                        val _tmp: Int = _cursor.getInt(_cursorIndexOfFavorite)
                        _tmpFavorite = _tmp != 0
                        val _tmpAutoSubscribe: Boolean
                        val _tmp_1: Int = _cursor.getInt(_cursorIndexOfAutoSubscribe)
                        _tmpAutoSubscribe = _tmp_1 != 0
                        val _tmpFavTime: Long = _cursor.getLong(_cursorIndexOfFavTime)
                        val _tmpIsGive: Int = _cursor.getInt(_cursorIndexOfIsGive)
                        val _tmpUid: Int = _cursor.getInt(_cursorIndexOfUid)
                        val _tmpBadgeText: String = _cursor.getString(_cursorIndexOfBadgeText)
                        val _tmpBadgeColor: String = _cursor.getString(_cursorIndexOfBadgeColor)
                        val _tmpFirstChapterId: Int = _cursor.getInt(_cursorIndexOfFirstChapterId)
                        _result =
                            BookLibraryEntity(
                                _tmpBookId, _tmpChapterId, _tmpChapterPosition, _tmpIndexPosition, _tmpChapterTitle, _tmpReadTime, _tmpFavorite, _tmpAutoSubscribe, _tmpFavTime, _tmpIsGive, _tmpUid, _tmpBadgeText, _tmpBadgeColor, _tmpFirstChapterId)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // 查询第一列的整数列表
            else -> {
                val _cursor: Cursor = c0_2.v(dao.__db as RoomDatabase, query, false)
                try {
                    // getCount presizes the list, and each row adds column 0 read as Int, whatever
                    // that column is named. An empty result returns an empty list, not null.
                    val _result: ArrayList<Int> = ArrayList<Int>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Int
                        _item = _cursor.getInt(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        }
    }

    /**
     * Kotlin compiles this to a public finalize that overrides Object.finalize, so the garbage
     * collector calls it once the task is unreachable. Only then is the query released, and every
     * queryType releases it the same way.
     */
    fun finalize() {
        when (queryType) {
            0 -> query.release()
            else -> {query.release()}
        }
    }
}
