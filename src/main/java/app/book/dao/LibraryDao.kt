/*
 * Reads and writes rows of the Room `library` table, each holding a book's chapter position, read
 * time, favorite and subscribe flags, badge text and uid. The constructor builds an insertion
 * adapter and several shared statements from one RoomDatabase and keeps them in Any-typed fields
 * that each method casts back before use. Writes run inside an explicit transaction that is marked
 * successful only after the statement runs, so a throw rolls it back. Reads acquire a pooled
 * query, bind arguments, map the first cursor row to a BookLibraryEntity and release everything in
 * finally blocks.
 */
package app.book.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.book.entity.BookLibraryEntity
import kotlin.jvm.internal.n_2
import androidx.room.util.CursorUtil
import kotlinx.coroutines.c0_2

class LibraryDao {
	var tag: Any? = null

	/**
	 * Holds the RoomDatabase passed to the constructor; it is typed Any, so each method casts it
	 * once, and that cast lets later calls in the same method use RoomDatabase members directly.
	 */
	val __db: Any

	val __insertAdapterOfBookLibraryEntity: Any

	val __preparedStmtOfUpdateFav: Any

	val __preparedStmtOfUpdateReadTime: Any

	val __preparedStmtOfUpdateAutoSubscribe: Any

	val __preparedStmtOfUpdateIsGived: Any

	val __preparedStmtOfClean: Any

	val __preparedStmtOfClearTimes: Any

	val __lastPreparedStmt: Any

	/**
	 * Each of statement kinds 1 to 7 is kept in its own field so that later calls reuse the same
	 * shared statement object.
	 */
	constructor(database: RoomDatabase) {
		__db = database
		__insertAdapterOfBookLibraryEntity =
			object : EntityInsertionAdapter<BookLibraryEntity>(database) {
				// OR REPLACE means a new row that conflicts on a key or unique constraint replaces
				// the stored row instead of failing the insert.
				override fun createQuery(): String =
					"INSERT OR REPLACE INTO `library` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`readTime`,`favorite`,`autoSubscribe`,`favTime`,`isGive`,`uid`,`badgeText`,`badgeColor`,`firstChapterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

				// Binds the 14 placeholders in the column order of createQuery, starting at 1.
				// Nullable text columns get bindNull, and each Boolean becomes 1 or 0, so favorite
				// = true with autoSubscribe = false binds 1 at index 7 and 0 at index 8.
				override fun bind(statement: SupportSQLiteStatement, entity: BookLibraryEntity) {
					statement.bindLong(1, entity.bookId.toLong())
					statement.bindLong(2, entity.chapterId.toLong())
					statement.bindLong(3, entity.chapterPosition.toLong())
					statement.bindLong(4, entity.indexPosition.toLong())
					val _tmpChapterTitle: String? = entity.chapterTitle
					if (_tmpChapterTitle == null) {
						statement.bindNull(5)
					} else {
						statement.bindString(5, _tmpChapterTitle)
					}
					statement.bindLong(6, entity.readTime)
					val _tmp: Int =
						if (entity.favorite) {
							1
						} else {
							0
						}
					statement.bindLong(7, _tmp.toLong())
					val _tmp_1: Int =
						if (entity.autoSubscribe) {
							1
						} else {
							0
						}
					statement.bindLong(8, _tmp_1.toLong())
					statement.bindLong(9, entity.favTime)
					statement.bindLong(10, entity.isGive.toLong())
					statement.bindLong(11, entity.uid.toLong())
					val _tmpBadgeText: String? = entity.badgeText
					if (_tmpBadgeText == null) {
						statement.bindNull(12)
					} else {
						statement.bindString(12, _tmpBadgeText)
					}
					val _tmpBadgeColor: String? = entity.badgeColor
					if (_tmpBadgeColor == null) {
						statement.bindNull(13)
					} else {
						statement.bindString(13, _tmpBadgeColor)
					}
					statement.bindLong(14, entity.firstChapterId.toLong())
				}
			}
		// Statement 0 is created but not kept.
		LibraryStatement(database, 0)
		__preparedStmtOfUpdateFav = LibraryStatement(database, 1)
		__preparedStmtOfUpdateReadTime = LibraryStatement(database, 2)
		__preparedStmtOfUpdateAutoSubscribe = LibraryStatement(database, 3)
		__preparedStmtOfUpdateIsGived = LibraryStatement(database, 4)
		__preparedStmtOfClean = LibraryStatement(database, 5)
		__preparedStmtOfClearTimes = LibraryStatement(database, 6)
		__lastPreparedStmt = LibraryStatement(database, 7)
	}

	/**
	 * Binds chapterPosition, chapterId and bookId at indexes 1, 2 and 3, which must follow the
	 * placeholder order of the statement's SQL. The update runs in its own transaction, and the
	 * outer finally releases the statement even when the update throws.
	 */
	fun updateReadTime(bookId: Int, chapterId: Int, chapterPosition: Long) {
		(__db as RoomDatabase).assertNotSuspendingTransaction()
		val _stmt: SupportSQLiteStatement = (__preparedStmtOfUpdateReadTime as SharedSQLiteStatement).acquire()
		var _argIndex: Int = 1
		_stmt.bindLong(_argIndex, chapterPosition)
		_argIndex = 2
		_stmt.bindLong(_argIndex, chapterId.toLong())
		_argIndex = 3
		_stmt.bindLong(_argIndex, bookId.toLong())
		try {
			__db.beginTransaction()
			try {
				_stmt.executeUpdateDelete()
				// Without this call, endTransaction rolls the update back.
				__db.setTransactionSuccessful()
			} finally {
				__db.endTransaction()
			}
		} finally {
			__preparedStmtOfUpdateReadTime.release(_stmt)
		}
	}

	/**
	 * The SQL binds bookId first and uid second, the reverse of the parameter order. Returns null
	 * when no row matches and maps only the first row when several match.
	 */
	fun getLibraryItem(uid: Int, bookId: Int): BookLibraryEntity? {
		val _sql: String = "select * from library where bookId=? and uid=?"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
		var _argIndex: Int = 1
		_statement.bindLong(_argIndex, bookId.toLong())
		_argIndex = 2
		_statement.bindLong(_argIndex, uid.toLong())
		(__db as RoomDatabase).assertNotSuspendingTransaction()
		// The finally block below closes this cursor and releases the pooled query on both return
		// and throw.
		val _cursor: Cursor = c0_2.v(__db, _statement, false)
		try {
			// Column indexes are looked up by name once, before any row is read; a column missing
			// from the result makes getColumnIndexOrThrow throw.
			val _cursorIndexOfBookId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId")
			val _cursorIndexOfChapterId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId")
			val _cursorIndexOfChapterPosition: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPosition")
			val _cursorIndexOfIndex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "indexPosition")
			val _cursorIndexOfChapterTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle")
			val _cursorIndexOfReadTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime")
			val _cursorIndexOfFavorite: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite")
			val _cursorIndexOfAutoSubscription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSubscribe")
			val _cursorIndexOfFavTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "favTime")
			val _cursorIndexOfIsGive: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive")
			val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
			val _cursorIndexOfBadgeText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText")
			val _cursorIndexOfBadgeColor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor")
			val _cursorIndexOfFirstChapterId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "firstChapterId")
			val _result: BookLibraryEntity?
			if (_cursor.moveToFirst()) {
				val _tmpBookId: Int = _cursor.getInt(_cursorIndexOfBookId)
				val _tmpChapterId: Int = _cursor.getInt(_cursorIndexOfChapterId)
				val _tmpChapterPosition: Int = _cursor.getInt(_cursorIndexOfChapterPosition)
				val _tmpIndex: Int = _cursor.getInt(_cursorIndexOfIndex)
				val _tmpChapterTitle: String = _cursor.getString(_cursorIndexOfChapterTitle)
				val _tmpReadTime: Long = _cursor.getLong(_cursorIndexOfReadTime)
				// Any non-zero stored value reads as true, which matches the 1 or 0 written by the
				// insertion adapter.
				val _tmpFavorite: Boolean = _cursor.getInt(_cursorIndexOfFavorite) != 0
				val _tmpAutoSubscription: Boolean = _cursor.getInt(_cursorIndexOfAutoSubscription) != 0
				val _tmpFavTime: Long = _cursor.getLong(_cursorIndexOfFavTime)
				val _tmpIsGive: Int = _cursor.getInt(_cursorIndexOfIsGive)
				val _tmpUid: Int = _cursor.getInt(_cursorIndexOfUid)
				val _tmpBadgeText: String = _cursor.getString(_cursorIndexOfBadgeText)
				val _tmpBadgeColor: String = _cursor.getString(_cursorIndexOfBadgeColor)
				val _tmpFirstChapterId: Int = _cursor.getInt(_cursorIndexOfFirstChapterId)
				_result =
					BookLibraryEntity(
						_tmpBookId,
						_tmpChapterId,
						_tmpChapterPosition,
						_tmpIndex,
						_tmpChapterTitle,
						_tmpReadTime,
						_tmpFavorite,
						_tmpAutoSubscription,
						_tmpFavTime,
						_tmpIsGive,
						_tmpUid,
						_tmpBadgeText,
						_tmpBadgeColor,
						_tmpFirstChapterId,
					)
			} else {
				_result = null
			}
			return _result
		} finally {
			_cursor.close()
			_statement.release()
		}
	}

	/**
	 * Inserts or replaces one row inside a transaction; if insert throws, setTransactionSuccessful
	 * is skipped and endTransaction rolls the insert back.
	 */
	@Suppress("UNCHECKED_CAST")
	fun saveLibraryItem(item: BookLibraryEntity) {
		(__db as RoomDatabase).assertNotSuspendingTransaction()
		__db.beginTransaction()
		try {
			(__insertAdapterOfBookLibraryEntity as EntityInsertionAdapter<BookLibraryEntity>).insert(item)
			__db.setTransactionSuccessful()
		} finally {
			__db.endTransaction()
		}
	}
	/**
	 * The cast always succeeds, because the constructor only assigns a RoomDatabase to __db.
	 */
	val database: RoomDatabase get() = __db as RoomDatabase

	/** Moves the rows kept without a user (uid <= 0) to the uid bound at 1 (statement kind 5). */
	val deleteByUidStatement: SharedSQLiteStatement get() = __preparedStmtOfClean as SharedSQLiteStatement

	/** Deletes what is left without a user (uid <= 0) once the move ran (statement kind 6). */
	val clearStatement: SharedSQLiteStatement get() = __preparedStmtOfClearTimes as SharedSQLiteStatement

	/**
	 * Takes the same argument order as getLibraryItem, uid then bookId, and returns its result
	 * unchanged.
	 */
	fun getItem(uid: Int, bookId: Int): BookLibraryEntity? = getLibraryItem(uid, bookId)
}
