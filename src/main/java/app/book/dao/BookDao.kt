/*
 * Reads and writes book rows through Room. putItem inserts one BookEntity inside its own
 * transaction. getItem runs a one-parameter select on the book table and maps the first row into a
 * BookEntity. The companion's upsertBooks combines the two: for each incoming book it reads the
 * stored row, then decides whether and how to write it. The database handed to the constructor is
 * shared by every helper built in init and by both methods. Because each putItem commits on its
 * own, a later entry in the same upsertBooks list sees what an earlier entry stored.
 */
package app.book.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.book.entity.BookEntity
import app.book.entity.BookBadge
import kotlin.jvm.internal.n_2
import androidx.room.util.CursorUtil
import kotlinx.coroutines.c0_2

/**
 * The RoomDatabase arrives only as a constructor parameter, and init copies it into __db. Every
 * helper built there therefore points at the same database as the queries in this class.
 */
class BookDao(
    database: RoomDatabase
) : ItemStore() {
    /**
     * The Room database for this Dao.
     */
    val __db: RoomDatabase

    /**
     * An insertion adapter that knows how to insert the single items.
     */
    val __insertAdapterOfBookEntity: BookInsertionAdapter

    val __preparedStmtOfBookEntity: BookStatement

    val __preparedStmtOfBookEntity_1: BookStatement

    val __preparedStmtOfBookEntity_2: BookStatement

    /**
     * __db is assigned first, then the insertion adapter and each BookStatement are built from the
     * same database argument. The integer passed to BookStatement is the only thing that tells the
     * statements apart; __preparedStmtOfBookEntity, _1 and _2 receive the ones built with 2, 3 and
     * 4.
     */
    init {
        this.__db = database
        this.__insertAdapterOfBookEntity = BookInsertionAdapter(database)
        BookStatement(database, 0)
        BookStatement(database, 1)
        this.__preparedStmtOfBookEntity = BookStatement(database, 2)
        this.__preparedStmtOfBookEntity_1 = BookStatement(database, 3)
        this.__preparedStmtOfBookEntity_2 = BookStatement(database, 4)
        BookStatement(database, 5)
    }

    /**
     * Runs the insert inside a transaction. If insert throws, setTransactionSuccessful is skipped
     * and endTransaction in the finally block rolls the write back, so a failed insert leaves
     * nothing stored. The argument, null included, goes to the adapter unchanged.
     */
    public override fun putItem(`val`: BookEntity?) {
        // This is Room's guard against a blocking call made from inside a suspending transaction's
        // context. It runs before beginTransaction, so no transaction is left open when it throws.
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            this.__insertAdapterOfBookEntity.insert(`val`)
            // This is reached only when insert returned normally. Without it, endTransaction would
            // discard the inserted row.
            this.__db.setTransactionSuccessful()
        } finally {
            this.__db.endTransaction()
        }
    }

    /**
     * Returns the stored book with the given id, or null when the select yields no row. If several
     * rows matched, only the first would be mapped.
     */
    public override fun getItem(bookId: Int): BookEntity? {
        val _sql: String = "select * from book where bookId=?"
        // Acquires a pooled statement sized for one argument, matching the single ? in _sql. It is
        // released in the finally block, after the cursor is closed.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // Bind indices start at 1, so the id fills the only placeholder. bindLong is the integer
        // binder, so the Int is widened, for example 42 to 42L.
        _statement.bindLong(_argIndex, bookId.toLong())
        this.__db.assertNotSuspendingTransaction()
        // The returned cursor is owned by this method and closed in the finally block, whether
        // mapping succeeds or throws.
        val _cursor: Cursor = c0_2.v(this.__db, _statement, false)
        try {
            // Each column index is resolved once by name before any row is read.
            // CursorUtil.getColumnIndexOrThrow throws IllegalArgumentException when a name is
            // absent, so a result missing any of these columns fails here instead of producing a
            // partial entity.
            val _cursorIndexOfBookId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId")
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfChapterCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount")
            val _cursorIndexOfAuthorName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName")
            val _cursorIndexOfAuthorId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId")
            val _cursorIndexOfCaption: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "caption")
            val _cursorIndexOfShortCaption: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCaption")
            val _cursorIndexOfCategory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "category")
            val _cursorIndexOfSubcategory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory")
            val _cursorIndexOfLastChapterId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId")
            val _cursorIndexOfLastChapterTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle")
            val _cursorIndexOfChapterUpdateTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUpdateTime")
            val _cursorIndexOfVoteNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "voteNumber")
            val _cursorIndexOfReadNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber")
            val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "label")
            val _cursorIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
            val _cursorIndexOfWordCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount")
            val _cursorIndexOfSectionId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId")
            val _cursorIndexOfEntireSubscribe: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "entireSubscribe")
            val _cursorIndexOfBookUpdateTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateTime")
            val _cursorIndexOfChapterLatestUpdate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLatestUpdate")
            val _cursorIndexOfEvaluation: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation")
            val _cursorIndexOfBookUpdateState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState")
            val _cursorIndexOfScore: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "score")
            val _cursorIndexOfBookTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTag")
            val _cursorIndexOfCreateTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime")
            val _cursorIndexOfCopyright: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright")
            val _cursorIndexOfIsOriginal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal")
            val _cursorIndexOfAgeClass: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ageClass")
            val _cursorIndexOfAuthorHomeLink: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "authorHomeLink")
            val _cursorIndexOfTotalPv: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPv")
            val _cursorIndexOfVipBookLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vipBookLabel")
            val _cursorIndexOfBookVip: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookVip")
            val _cursorIndexOfIsVipPreempt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isVipPreempt")
            val _cursorIndexOfIsShortStory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isShortStory")
            val _cursorIndexOfVert: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vert")
            val _cursorIndexOfHorz: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "horz")
            // Stays null unless moveToFirst finds a row, so an empty result yields null rather
            // than an exception.
            var _result: BookEntity?
            if (_cursor.moveToFirst()) {
                val _tmpBookId: Int = _cursor.getInt(_cursorIndexOfBookId)
                val _tmpName: String = _cursor.getString(_cursorIndexOfName)
                val _tmpChapterCount: Int = _cursor.getInt(_cursorIndexOfChapterCount)
                val _tmpAuthorName: String = _cursor.getString(_cursorIndexOfAuthorName)
                val _tmpAuthorId: Int = _cursor.getInt(_cursorIndexOfAuthorId)
                // The badge is rebuilt from the vert and horz columns. It is null only when both
                // are NULL; otherwise a BookBadge is made with whichever one is NULL passed as
                // null. For example, vert "a" with horz NULL gives BookBadge("a", null).
                val _tmpAuthorBadge: BookBadge?
                if (_cursor.isNull(_cursorIndexOfVert) && _cursor.isNull(_cursorIndexOfHorz)) {
                    _tmpAuthorBadge = null
                } else {
                    val _tmpVert: String?
                    if (_cursor.isNull(_cursorIndexOfVert)) {
                        _tmpVert = null
                    } else {
                        _tmpVert = _cursor.getString(_cursorIndexOfVert)
                    }
                    val _tmpHorz: String?
                    if (_cursor.isNull(_cursorIndexOfHorz)) {
                        _tmpHorz = null
                    } else {
                        _tmpHorz = _cursor.getString(_cursorIndexOfHorz)
                    }
                    _tmpAuthorBadge = BookBadge(_tmpVert, _tmpHorz)
                }
                val _tmpCaption: String = _cursor.getString(_cursorIndexOfCaption)
                val _tmpShortCaption: String = _cursor.getString(_cursorIndexOfShortCaption)
                val _tmpCategory: String = _cursor.getString(_cursorIndexOfCategory)
                val _tmpSubcategory: String = _cursor.getString(_cursorIndexOfSubcategory)
                val _tmpLastChapterId: Int = _cursor.getInt(_cursorIndexOfLastChapterId)
                val _tmpLastChapterTitle: String = _cursor.getString(_cursorIndexOfLastChapterTitle)
                val _tmpChapterUpdateTime: Long = _cursor.getLong(_cursorIndexOfChapterUpdateTime)
                val _tmpVoteNumber: Int = _cursor.getInt(_cursorIndexOfVoteNumber)
                val _tmpReadNumber: Int = _cursor.getInt(_cursorIndexOfReadNumber)
                val _tmpStatus: Int = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpLabel: String = _cursor.getString(_cursorIndexOfLabel)
                val _tmpTags: String = _cursor.getString(_cursorIndexOfTags)
                val _tmpWordCount: Int = _cursor.getInt(_cursorIndexOfWordCount)
                val _tmpSectionId: Int = _cursor.getInt(_cursorIndexOfSectionId)
                // SQLite has no boolean type, so this flag is an integer mapped by != 0: a stored
                // 0 reads as false, and 1 or 2 alike read as true. The same mapping applies to
                // bookUpdateState and isShortStory below.
                val _tmp: Int = _cursor.getInt(_cursorIndexOfEntireSubscribe)
                val _tmpEntireSubscribe: Boolean = if (_tmp != 0) true else false
                val _tmpBookUpdateTime: Long = _cursor.getLong(_cursorIndexOfBookUpdateTime)
                val _tmpChapterLatestUpdate: Long = _cursor.getLong(_cursorIndexOfChapterLatestUpdate)
                val _tmpEvaluation: String = _cursor.getString(_cursorIndexOfEvaluation)
                val _tmp_1: Int = _cursor.getInt(_cursorIndexOfBookUpdateState)
                val _tmpBookUpdateState: Boolean = if (_tmp_1 != 0) true else false
                val _tmpScore: Float = _cursor.getFloat(_cursorIndexOfScore)
                val _tmpBookTag: String = _cursor.getString(_cursorIndexOfBookTag)
                val _tmpCreateTime: Long = _cursor.getLong(_cursorIndexOfCreateTime)
                val _tmpCopyright: String = _cursor.getString(_cursorIndexOfCopyright)
                // isOriginal, vipBookLabel, bookVip and isVipPreempt are passed on as raw Int
                // values, unlike the flags converted with != 0.
                val _tmpIsOriginal: Int = _cursor.getInt(_cursorIndexOfIsOriginal)
                val _tmpAgeClass: String = _cursor.getString(_cursorIndexOfAgeClass)
                val _tmpAuthorHomeLink: String = _cursor.getString(_cursorIndexOfAuthorHomeLink)
                val _tmpTotalPv: String = _cursor.getString(_cursorIndexOfTotalPv)
                val _tmpVipBookLabel: Int = _cursor.getInt(_cursorIndexOfVipBookLabel)
                val _tmpBookVip: Int = _cursor.getInt(_cursorIndexOfBookVip)
                val _tmpIsVipPreempt: Int = _cursor.getInt(_cursorIndexOfIsVipPreempt)
                val _tmp_2: Int = _cursor.getInt(_cursorIndexOfIsShortStory)
                val _tmpIsShortStory: Boolean = if (_tmp_2 != 0) true else false
                // Arguments are positional, so their order must follow the BookEntity constructor.
                // authorBadge sits right after authorId even though its vert and horz columns are
                // resolved last in the index list above.
                _result = BookEntity(_tmpBookId, _tmpName, _tmpChapterCount, _tmpAuthorName, _tmpAuthorId,
                    _tmpAuthorBadge, _tmpCaption, _tmpShortCaption, _tmpCategory, _tmpSubcategory, _tmpLastChapterId,
                    _tmpLastChapterTitle, _tmpChapterUpdateTime, _tmpVoteNumber, _tmpReadNumber, _tmpStatus, _tmpLabel,
                    _tmpTags, _tmpWordCount, _tmpSectionId, _tmpEntireSubscribe, _tmpBookUpdateTime, _tmpChapterLatestUpdate,
                    _tmpEvaluation, _tmpBookUpdateState, _tmpScore, _tmpBookTag, _tmpCreateTime, _tmpCopyright, _tmpIsOriginal,
                    _tmpAgeClass, _tmpAuthorHomeLink, _tmpTotalPv, _tmpVipBookLabel, _tmpBookVip, _tmpIsVipPreempt, _tmpIsShortStory)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed before the statement is released, so the query goes back to
            // Room's pool only once nothing reads from it. Both steps run even when mapping
            // throws.
            _cursor.close()
            _statement.release()
        }
    }

    public companion object {
        /**
         * Stores books that are not yet saved and, for saved books whose chapterUpdateTime changed,
         * stores them again while keeping the saved chapterLatestUpdate.
         */
        @JvmStatic
        fun upsertBooks(
            dao: BookDao,
            books: ArrayList<BookEntity>,
            checkUpdateState: Boolean
        ) {
            // Each book gets one getItem and at most one putItem, and each putItem is its own
            // transaction. Nothing wraps the whole loop, so an exception midway leaves earlier
            // books written. An empty list writes nothing. If a bookId appears twice, the second
            // entry is compared against what the first just stored.
            for (book: BookEntity in books) {
                val old: BookEntity? = dao.getItem(book.bookId)
                if (old == null) {
                    // bookUpdateTime is set in whole seconds by integer division, for example
                    // 5_250 ms becomes 5. Every other field comes from the incoming book.
                    dao.putItem(book.copy(bookUpdateTime = System.currentTimeMillis() / 1000))
                } else if (old.chapterUpdateTime != book.chapterUpdateTime) {
                    // A book whose chapterUpdateTime equals the stored one is skipped entirely.
                    // Changes to its other fields alone are therefore never written by this
                    // method.
                    if (checkUpdateState) {
                        // push is true only when the chapter time moved forward and lastChapterId
                        // changed. Stored 100 and new 200 with lastChapterId 7 to 8 gives true.
                        // Going from 200 to 100, or keeping id 7, gives false.
                        var push: Boolean = old.chapterUpdateTime < book.chapterUpdateTime && book.lastChapterId != old.lastChapterId
                        // A set bookUpdateState is never cleared on this path. Once true in the
                        // stored row, it stays true whatever the new times are.
                        if (old.bookUpdateState) {
                            push = true
                        }

                        // chapterLatestUpdate is carried over from the stored row, not taken from
                        // the incoming book, while bookUpdateTime is refreshed to the current
                        // second.
                        val newItem: BookEntity = book.copy(
                            bookUpdateTime = System.currentTimeMillis() / 1000,
                            chapterLatestUpdate = old.chapterLatestUpdate,
                            bookUpdateState = push
                        )
                        dao.putItem(newItem)
                    } else {
                        // Without checkUpdateState, bookUpdateState is not recomputed. The value
                        // written is the incoming book's own, not the stored row's.
                        val newItem: BookEntity = book.copy(
                            bookUpdateTime = System.currentTimeMillis() / 1000,
                            chapterLatestUpdate = old.chapterLatestUpdate
                        )
                        dao.putItem(newItem)
                    }
                }
            }
        }
    }
}
