/*
 * Turns every row of a Room query on a book DAO's database into an ExtendBookEntity, and each of
 * those wraps a BookEntity built from the same row. call() dispatches on kind to queryBooks().
 * queryBooks() gets a cursor from `$source.__db` and `$query`, looks up every column index by name
 * once, then walks the rows, reading each column into a local and building both objects by
 * position. The cursor is closed in a finally block whether reading succeeds or throws. The query
 * object is never released by call(), only by finalize(). Both constructors take their arguments
 * by position, so the column lookups, the reads and the argument order must stay aligned.
 */
package app.book.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.book.entity.BookBadge
import app.book.entity.BookEntity
import app.book.entity.ExtendBookEntity
import java.util.concurrent.Callable

/**
 * `$source` supplies the database through its `__db` field. `$query` is handed to every call and
 * released only in finalize(). kind selects the branch in call() and in finalize(), and every
 * value, including negative ones, ends up on the same path.
 */
class BookListCallable(
    val `$source`: BookDao,
    val `$query`: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    // Both kinds run the same query.
    override fun call(): Any? = when (kind) {
        0 -> queryBooks()
        else -> queryBooks()
    }

    /**
     * The result is built row by row, in the order the cursor returns them; a cursor with no rows
     * yields an empty list. An unknown column name makes getColumnIndexOrThrow throw before any
     * row is read.
     */
    fun queryBooks(): ArrayList<ExtendBookEntity> {
        // The cursor returned here is owned by this method and closed in the finally block below,
        // so callers never see it.
        val _cursor = kotlinx.coroutines.c0_2.v(`$source`.__db, `$query`, false)
        try {
            // All indices are resolved before the loop so each row only does positional reads.
            // _cursorIndexOfBookName holds the index of the "bookId" column, and that value later
            // flows into _tmpClient, the first BookEntity argument.
            val _cursorIndexOfBookName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookId")
            val _cursorIndexOfNewChapterId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId")
            val _cursorIndexOfLastReadPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPosition")
            val _cursorIndexOfCurrentChapterIndex =
                androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "indexPosition")
            val _cursorIndexOfCurrentChapterTitle =
                androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle")
            val _cursorIndexOfLastReadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "readTime")
            val _cursorIndexOfIsInBookshelf = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favorite")
            val _cursorIndexOfIsUpdateCache = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "autoSubscribe")
            val _cursorIndexOfLastUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favTime")
            val _cursorIndexOfIndexOfFirstUnreadChapter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isGive")
            val _cursorIndexOfOfflineChapterCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
            val _cursorIndexOfLastReadChapterTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText")
            val _cursorIndexOfTotalChapterCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor")
            val _cursorIndexOfFirstChapterID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "firstChapterId")
            // "bookId:1" is looked up as its own column name, separate from "bookId" above. Its
            // value becomes _tmpBookId, which is passed second to ExtendBookEntity right after the
            // BookEntity.
            val _cursorIndexOfBookId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookId:1")
            val _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfChapterCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount")
            val _cursorIndexOfAuthorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorName")
            val _cursorIndexOfAuthorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorId")
            val _cursorIndexOfCaption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "caption")
            val _cursorIndexOfShortCaption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortCaption")
            val _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category")
            val _cursorIndexOfSubcategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory")
            val _cursorIndexOfLastChapterID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId")
            val _cursorIndexOfLastChapterTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle")
            val _cursorIndexOfLastChapterUpdateTime =
                androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUpdateTime")
            val _cursorIndexOfVoteNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "voteNumber")
            val _cursorIndexOfReadNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber")
            val _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "label")
            val _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
            val _cursorIndexOfWordCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount")
            val _cursorIndexOfSectionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId")
            val _cursorIndexOfEntireSubscribe = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entireSubscribe")
            // _cursorIndexOfJson points at the "bookUpdateTime" column. That column is read with
            // getLong into _tmpJson, so it is handled as a number.
            val _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateTime")
            val _cursorIndexOfLastChapterUpdateTime_1 =
                androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLatestUpdate")
            val _cursorIndexOfEvaluation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation")
            val _cursorIndexOfBookUpdateState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState")
            val _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "score")
            val _cursorIndexOfBookTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookTag")
            val _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime")
            val _cursorIndexOfCopyright = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "copyright")
            val _cursorIndexOfIsOriginal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal")
            val _cursorIndexOfAgeClass = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ageClass")
            val _cursorIndexOfAuthorHomeLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorHomeLink")
            val _cursorIndexOfTotalPv = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalPv")
            val _cursorIndexOfVipBookLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vipBookLabel")
            val _cursorIndexOfBookVip = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookVip")
            val _cursorIndexOfIsVipPreempt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isVipPreempt")
            val _cursorIndexOfIsShortStory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isShortStory")
            val _cursorIndexOfVert = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vert")
            val _cursorIndexOfHorz = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "horz")
            // Sizing the list from the cursor's row count means adding one entry per row never
            // needs to grow it.
            val _result = ArrayList<ExtendBookEntity>(_cursor.count)
            // moveToNext() starts before the first row, so the first call lands on row one. It
            // returns false once rows run out, and on an empty cursor that happens at once.
            while (_cursor.moveToNext()) {
                val _tmpNewChapterId: Int
                _tmpNewChapterId = _cursor.getInt(_cursorIndexOfNewChapterId)
                val _tmpLastReadPosition: Int
                _tmpLastReadPosition = _cursor.getInt(_cursorIndexOfLastReadPosition)
                val _tmpCurrentChapterIndex: Int
                _tmpCurrentChapterIndex = _cursor.getInt(_cursorIndexOfCurrentChapterIndex)
                val _tmpCurrentChapterTitle: String?
                _tmpCurrentChapterTitle = _cursor.getString(_cursorIndexOfCurrentChapterTitle)
                val _tmpLastReadTime: Long
                _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime)
                val _tmpIsInBookshelf: Boolean
                // Boolean columns are stored as integers: any nonzero value, for example 1 or 2,
                // becomes true, and only 0 becomes false. _tmp_1 through _tmp_4 follow the same
                // rule for autoSubscribe, entireSubscribe, bookUpdateState and isShortStory.
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsInBookshelf)
                _tmpIsInBookshelf = _tmp != 0
                val _tmpIsUpdateCache: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpdateCache)
                _tmpIsUpdateCache = _tmp_1 != 0
                val _tmpLastUpdateTime: Long
                _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime)
                val _tmpIndexOfFirstUnreadChapter: Int
                _tmpIndexOfFirstUnreadChapter = _cursor.getInt(_cursorIndexOfIndexOfFirstUnreadChapter)
                val _tmpOfflineChapterCount: Int
                _tmpOfflineChapterCount = _cursor.getInt(_cursorIndexOfOfflineChapterCount)
                val _tmpLastReadChapterTitle: String?
                _tmpLastReadChapterTitle = _cursor.getString(_cursorIndexOfLastReadChapterTitle)
                // The "badgeColor" column is read as a string into _tmpTotalChapterCount and
                // passed to ExtendBookEntity as a string.
                val _tmpTotalChapterCount: String?
                _tmpTotalChapterCount = _cursor.getString(_cursorIndexOfTotalChapterCount)
                val _tmpFirstChapterID: Int
                _tmpFirstChapterID = _cursor.getInt(_cursorIndexOfFirstChapterID)
                val _tmpBookId: Int
                _tmpBookId = _cursor.getInt(_cursorIndexOfBookId)
                val _tmpClient: Int
                // _tmpClient takes the plain "bookId" column through _cursorIndexOfBookName, so
                // the BookEntity and the outer ExtendBookEntity each carry their own id column.
                _tmpClient = _cursor.getInt(_cursorIndexOfBookName)
                val _tmpName: String?
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpChapterCount: Int
                _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount)
                val _tmpAuthorName: String?
                _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName)
                val _tmpAuthorId: Int
                _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId)
                val _tmpCaption: String?
                _tmpCaption = _cursor.getString(_cursorIndexOfCaption)
                val _tmpShortCaption: String?
                _tmpShortCaption = _cursor.getString(_cursorIndexOfShortCaption)
                val _tmpCategory: String?
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
                val _tmpSubcategory: String?
                _tmpSubcategory = _cursor.getString(_cursorIndexOfSubcategory)
                val _tmpLastChapterID: Int
                _tmpLastChapterID = _cursor.getInt(_cursorIndexOfLastChapterID)
                val _tmpLastChapterTitle: String?
                _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle)
                val _tmpLastChapterUpdateTime: Long
                _tmpLastChapterUpdateTime = _cursor.getLong(_cursorIndexOfLastChapterUpdateTime)
                val _tmpVoteNumber: Int
                _tmpVoteNumber = _cursor.getInt(_cursorIndexOfVoteNumber)
                val _tmpReadNumber: Int
                _tmpReadNumber = _cursor.getInt(_cursorIndexOfReadNumber)
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpLabel: String?
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
                val _tmpTags: String?
                _tmpTags = _cursor.getString(_cursorIndexOfTags)
                val _tmpWordCount: Int
                _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount)
                val _tmpSectionId: Int
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId)
                val _tmpEntireSubscribe: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfEntireSubscribe)
                _tmpEntireSubscribe = _tmp_2 != 0
                val _tmpJson: Long
                _tmpJson = _cursor.getLong(_cursorIndexOfJson)
                val _tmpLastChapterUpdateTime1: Long
                _tmpLastChapterUpdateTime1 = _cursor.getLong(_cursorIndexOfLastChapterUpdateTime_1)
                val _tmpEvaluation: String?
                _tmpEvaluation = _cursor.getString(_cursorIndexOfEvaluation)
                val _tmpBookUpdateState: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfBookUpdateState)
                _tmpBookUpdateState = _tmp_3 != 0
                val _tmpScore: Float
                _tmpScore = _cursor.getFloat(_cursorIndexOfScore)
                val _tmpBookTag: String?
                _tmpBookTag = _cursor.getString(_cursorIndexOfBookTag)
                val _tmpCreateTime: Long
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
                val _tmpCopyright: String?
                _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright)
                val _tmpIsOriginal: Int
                _tmpIsOriginal = _cursor.getInt(_cursorIndexOfIsOriginal)
                val _tmpAgeClass: String?
                _tmpAgeClass = _cursor.getString(_cursorIndexOfAgeClass)
                val _tmpAuthorHomeLink: String?
                _tmpAuthorHomeLink = _cursor.getString(_cursorIndexOfAuthorHomeLink)
                val _tmpTotalPv: String?
                _tmpTotalPv = _cursor.getString(_cursorIndexOfTotalPv)
                val _tmpVipBookLabel: Int
                _tmpVipBookLabel = _cursor.getInt(_cursorIndexOfVipBookLabel)
                val _tmpBookVip: Int
                _tmpBookVip = _cursor.getInt(_cursorIndexOfBookVip)
                val _tmpIsVipPreempt: Int
                _tmpIsVipPreempt = _cursor.getInt(_cursorIndexOfIsVipPreempt)
                val _tmpIsShortStory: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsShortStory)
                _tmpIsShortStory = _tmp_4 != 0
                // The badge is built from two columns, vert and horz. It is null only when both
                // are SQL NULL, and any row with at least one value gets a BookBadge.
                val _tmpBadge: BookBadge?
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfVert) && _cursor.isNull(_cursorIndexOfHorz)) {
                    _tmpBadge = null
                } else {
                    // Each half is checked on its own, so a row with vert set and horz NULL gives
                    // BookBadge(vertValue, null), and the reverse gives BookBadge(null,
                    // horzValue).
                    if (_cursor.isNull(_cursorIndexOfVert)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfVert)
                    }
                    val _tmp_6: String?
                    if (_cursor.isNull(_cursorIndexOfHorz)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfHorz)
                    }
                    // The vert value always goes first and the horz value second, matching the
                    // BookBadge constructor order.
                    _tmpBadge = BookBadge(_tmp_5, _tmp_6)
                }
                // Every argument is positional, so adding, removing or reordering a BookEntity
                // parameter means changing this call in step. Many neighbours share a type (Int,
                // String?, Long), so a shifted argument compiles but puts values in the wrong
                // fields.
                val _item: BookEntity = BookEntity(_tmpClient,_tmpName, _tmpChapterCount, _tmpAuthorName, _tmpAuthorId, _tmpBadge, _tmpCaption, _tmpShortCaption, _tmpCategory, _tmpSubcategory, _tmpLastChapterID, _tmpLastChapterTitle, _tmpLastChapterUpdateTime, _tmpVoteNumber, _tmpReadNumber, _tmpStatus, _tmpLabel, _tmpTags, _tmpWordCount,_tmpSectionId, _tmpEntireSubscribe, _tmpJson, _tmpLastChapterUpdateTime1, _tmpEvaluation, _tmpBookUpdateState, _tmpScore, _tmpBookTag, _tmpCreateTime, _tmpCopyright, _tmpIsOriginal, _tmpAgeClass, _tmpAuthorHomeLink, _tmpTotalPv, _tmpVipBookLabel, _tmpBookVip, _tmpIsVipPreempt, _tmpIsShortStory)
                // The outer entity pairs the BookEntity with the columns read at the top of the
                // loop, in the order bookId:1, chapterId, chapterPosition, indexPosition,
                // chapterTitle, readTime, favorite, autoSubscribe, favTime, isGive, uid,
                // badgeText, badgeColor and firstChapterId.
                _result.add(ExtendBookEntity(_item, _tmpBookId, _tmpNewChapterId, _tmpLastReadPosition, _tmpCurrentChapterIndex, _tmpCurrentChapterTitle, _tmpLastReadTime, _tmpIsInBookshelf, _tmpIsUpdateCache, _tmpLastUpdateTime, _tmpIndexOfFirstUnreadChapter, _tmpOfflineChapterCount, _tmpLastReadChapterTitle, _tmpTotalChapterCount, _tmpFirstChapterID))
            }
            // The list is returned before the finally block runs, so the caller gets fully built
            // objects that no longer depend on the closed cursor.
            return _result
        } finally {
            // Because the column lookups sit inside the try, a missing column that throws still
            // closes the cursor.
            _cursor.close()
        }
    }

    // Releases the query once this callable is collected.
    fun finalize() {
        // Both branches release the query, so kind has no effect here. Since call() never releases
        // it, repeated calls before this point reuse the same query object.
        when (kind) {
            0 -> `$query`.release()
            else -> `$query`.release()
        }
    }
}
