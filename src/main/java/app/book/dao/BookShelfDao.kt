/*
 * Reads and writes the book_shelf table through Room. Queries acquire a RoomSQLiteQuery, bind the
 * user and key arguments, read rows from the cursor returned by c0_2.v, and then close the cursor
 * and release the query in a finally block. Writes use either the insertion adapter or
 * SharedSQLiteStatement objects that the constructor builds once and selects by an integer kind.
 * Each shared-statement write checks that no suspending transaction is active, acquires the
 * statement, binds its arguments, runs it inside a transaction, and releases it in a finally
 * block. resetOrder joins the two sides: it reads a user's rows through getBooksByUser and
 * rewrites their order values one statement at a time through runUpdate.
 */
package app.book.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import app.book.entity.BookShelfEntity
import app.book.entity.BookBadge
import kotlin.jvm.internal.n_2
import androidx.room.util.CursorUtil
import kotlinx.coroutines.c0_2
import java.util.ArrayList

class BookShelfDao {
    // Not assigned by the constructor.
    var pendingValue: Any? = null
    var cachedValue: Any? = null
    var scratchValue: Any? = null
    var heldValue: Any? = null
    var storedValue: Any? = null
    var retainedValue: Any? = null

    /**
     * Every query and write checks this database and runs its transactions on it.
     */
    val database: RoomDatabase
    /**
     * Only insert uses this adapter.
     */
    val insertionAdapter: Any
    val orderFileProvider: Any
    /**
     * Kind 4. resetOrder uses it for rows whose bookId is 0 or less, binding the new position,
     * then tId, folderName and userId.
     */
    val chapterSet: Any
    /**
     * Kind 14. updateOrder binds newValue at index 1 and keyValue at index 2.
     */
    val updateOrderStatement: Any
    /**
     * Kind 0. deleteByUser binds userId at index 1.
     */
    val deleteUserStatement: Any
    /**
     * Kind 1. clear runs it with no bound arguments.
     */
    val clearAllStatement: Any
    /**
     * Kind 2. updatePosition binds four arguments to it.
     */
    val updatePositionStatement: Any
    /**
     * Kind 3. The second pass of resetOrder uses it for each book, binding the new position, then
     * tId and userId.
     */
    val chapterProvider: Any
    /**
     * Kind 5. The first pass of resetOrder uses it for rows whose bookId is above 0, binding the
     * new position, then tId and userId.
     */
    val chapterUpdater: Any
    val sectionProvider: Any
    val statusColumnSet: Any
    val statusProvider: Any
    /** Kind 16: moves the signed-out shelf's books into the default folder (no arguments). */
    val updateStatement: Any get() = statusColumnSet

    /**
     * Each kind from 0 through 17 is passed to BookShelfStatement exactly once. Methods reach a
     * statement only through the field that receives its kind, so renumbering a kind here changes
     * which statement a method runs.
     */
    constructor(appDatabase: RoomDatabase) {
        database = appDatabase
        insertionAdapter = BookShelfInsertionAdapter(appDatabase)
        // Statements built but not retained.
        BookShelfStatement(appDatabase, 10)
        BookShelfStatement(appDatabase, 11)
        BookShelfStatement(appDatabase, 12)
        BookShelfStatement(appDatabase, 13)
        updateOrderStatement = BookShelfStatement(appDatabase, 14)
        orderFileProvider = BookShelfStatement(appDatabase, 15)
        statusColumnSet = BookShelfStatement(appDatabase, 16)
        statusProvider = BookShelfStatement(appDatabase, 17)
        deleteUserStatement = BookShelfStatement(appDatabase, 0)
        clearAllStatement = BookShelfStatement(appDatabase, 1)
        updatePositionStatement = BookShelfStatement(appDatabase, 2)
        chapterProvider = BookShelfStatement(appDatabase, 3)
        chapterSet = BookShelfStatement(appDatabase, 4)
        chapterUpdater = BookShelfStatement(appDatabase, 5)
        BookShelfStatement(appDatabase, 6)
        BookShelfStatement(appDatabase, 7)
        BookShelfStatement(appDatabase, 8)
        sectionProvider = BookShelfStatement(appDatabase, 9)
    }

    /**
     * The statement is taken before the transaction opens and handed back in the outer finally, so
     * it is returned even if beginTransaction() throws. setTransactionSuccessful() is reached only
     * when G() completes, and endTransaction() runs
     * either way.
     */
    fun clear() {
        val db = database
        (db as RoomDatabase).assertNotSuspendingTransaction()
        // No arguments are bound, so the statement runs exactly as compiled.
        val statement = (clearAllStatement as SharedSQLiteStatement).acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            (clearAllStatement as SharedSQLiteStatement).release(statement)
        }
    }

    /**
     * Binding order does not follow parameter order. newValue is bound to placeholder 1 and
     * keyValue to placeholder 2, so swapping the arguments at a call site silently changes which
     * rows are matched.
     */
    fun updateOrder(keyValue: Int, newValue: Int) {
        val db = database
        (db as RoomDatabase).assertNotSuspendingTransaction()
        val statement = (updateOrderStatement as SharedSQLiteStatement).acquire()
        statement.bindLong(1, newValue.toLong())
        statement.bindLong(2, keyValue.toLong())

        try {
            // Each call commits on its own. A caller that needs several updates to be atomic must
            // wrap them in its own transaction.
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            (updateOrderStatement as SharedSQLiteStatement).release(statement)
        }
    }

    /**
     * The rows come back sorted by `order` from highest to lowest. resetOrder depends on this and
     * reverses the list to get ascending order.
     */
    fun getBooksByUser(userId: Int): ArrayList<BookShelfEntity> {
        val query = RoomSQLiteQuery.acquire("select * from book_shelf  where userId=? order by `order` desc", 1)
        query.bindLong(1, userId.toLong())

        val db = (database as RoomDatabase)
        db.assertNotSuspendingTransaction()

        val cursor = c0_2.v(db, query, false)
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the result set, so every listed column must exist in book_shelf.
            val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId")
            val bookStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus")
            val bookUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate")
            val bookChaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters")
            val lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId")
            val lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle")
            val isGiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGive")
            val bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
            val bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName")
            val subClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName")
            val badgeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText")
            val badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor")
            val tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tId")
            val folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName")
            val orderFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile")
            val orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order")
            val topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top")
            val createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
            val bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState")
            val vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert")
            val horzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "horz")
            // getCount only sets the starting capacity. The loop below still adds one entity per
            // row.
            val books = ArrayList<BookShelfEntity>(cursor.getCount())
            // The cursor starts before the first row, so the first moveToNext lands on row one. An
            // empty result returns an empty list, never null.
            while (cursor.moveToNext()) {
                // The badge is null only when both vert and horz are NULL. For example, vert "a"
                // with horz NULL gives BookBadge("a", null). bookUpdateState becomes true for any
                // nonzero value, so 2 maps to true.
                val book = BookShelfEntity(
                        cursor.getInt(userIdIndex),
                        cursor.getInt(sectionIdIndex),
                        cursor.getInt(bookStatusIndex),
                        cursor.getLong(bookUpdateIndex),
                        cursor.getInt(bookChaptersIndex),
                        cursor.getInt(lastChapterIdIndex),
                        cursor.getString(lastChapterTitleIndex),
                        cursor.getInt(isGiveIndex),
                        cursor.getInt(bookIdIndex),
                        cursor.getString(bookNameIndex),
                        cursor.getString(subClassNameIndex),
                        if (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) null else BookBadge(if (cursor.isNull(vertIndex)) null else cursor.getString(vertIndex), if (cursor.isNull(horzIndex)) null else cursor.getString(horzIndex)),
                        cursor.getString(badgeTextIndex),
                        cursor.getString(badgeColorIndex),
                        cursor.getString(tIdIndex),
                        cursor.getString(folderNameIndex),
                        cursor.getFloat(orderFileIndex),
                        cursor.getFloat(orderIndex),
                        cursor.getInt(topIndex),
                        cursor.getLong(createTimeIndex),
                        cursor.getInt(bookUpdateStateIndex) != 0
                )
                books.add(book)
            }
            return books
        } finally {
            // The cursor is closed and the query released even when building an entity throws, so
            // no pooled query is leaked.
            cursor.close()
            query.release()
        }
    }

    /**
     * An aggregate max without GROUP BY always yields exactly one row. This means moveToFirst
     * succeeds even for a user with no rows, and the result then comes from getFloat reading a
     * NULL, not from the 0.0f default.
     */
    fun getMaxOrder(userId: Int): Float {
        val query = RoomSQLiteQuery.acquire("select max(`order`) from book_shelf where userId=?", 1)
        query.bindLong(1, userId.toLong())
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor = c0_2.v(db, query, false)
        try {
            // This default is returned only if the cursor has no first row.
            var value = 0.0f
            if (cursor.moveToFirst()) {
                value = cursor.getFloat(0)
            }
            return value
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * This works like getMaxOrder but reads orderFile instead of `order`, and it has the same
     * behavior when the user has no rows.
     */
    fun getMaxOrderFile(userId: Int): Float {
        val query = RoomSQLiteQuery.acquire("select max(orderFile) from book_shelf where userId=?", 1)
        query.bindLong(1, userId.toLong())
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor = c0_2.v(db, query, false)
        try {
            var value = 0.0f
            if (cursor.moveToFirst()) {
                value = cursor.getFloat(0)
            }
            return value
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * This reads rows whose userId is 0 or less and whose bookId is above 0. The query has no
     * ORDER BY, so callers must not rely on the order of the list.
     */
    fun getLocalBooks(): ArrayList<BookShelfEntity> {
        val query = RoomSQLiteQuery.acquire("select * from book_shelf where userId<=0 and bookId > 0", 0)
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        // No arguments are bound, which matches the 0 passed to acquire.
        val cursor = c0_2.v(db, query, false)
        try {
            val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId")
            val bookStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus")
            val bookUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate")
            val bookChaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters")
            val lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId")
            val lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle")
            val isGiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGive")
            val bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
            val bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName")
            val subClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName")
            val badgeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText")
            val badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor")
            val tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tId")
            val folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName")
            val orderFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile")
            val orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order")
            val topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top")
            val createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
            val bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState")
            val vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert")
            val horzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "horz")
            // Rows map to entities exactly as in getBooksByUser, including the rule that the badge
            // is null only when both vert and horz are NULL.
            val books = ArrayList<BookShelfEntity>(cursor.getCount())
            while (cursor.moveToNext()) {
                val book = BookShelfEntity(
                        cursor.getInt(userIdIndex),
                        cursor.getInt(sectionIdIndex),
                        cursor.getInt(bookStatusIndex),
                        cursor.getLong(bookUpdateIndex),
                        cursor.getInt(bookChaptersIndex),
                        cursor.getInt(lastChapterIdIndex),
                        cursor.getString(lastChapterTitleIndex),
                        cursor.getInt(isGiveIndex),
                        cursor.getInt(bookIdIndex),
                        cursor.getString(bookNameIndex),
                        cursor.getString(subClassNameIndex),
                        if (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) null else BookBadge(if (cursor.isNull(vertIndex)) null else cursor.getString(vertIndex), if (cursor.isNull(horzIndex)) null else cursor.getString(horzIndex)),
                        cursor.getString(badgeTextIndex),
                        cursor.getString(badgeColorIndex),
                        cursor.getString(tIdIndex),
                        cursor.getString(folderNameIndex),
                        cursor.getFloat(orderFileIndex),
                        cursor.getFloat(orderIndex),
                        cursor.getInt(topIndex),
                        cursor.getLong(createTimeIndex),
                        cursor.getInt(bookUpdateStateIndex) != 0
                )
                books.add(book)
            }
            return books
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * count(*) always returns one non-NULL row, so the null branch below is reached only if no row
     * comes back. Rows with bookId 0 or below are not counted.
     */
    fun countBooks(userId: Int): Int? {
        val query = RoomSQLiteQuery.acquire("select count(*) from book_shelf where userId=? and bookId >0", 1)
        query.bindLong(1, userId.toLong())
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor = c0_2.v(db, query, false)
        try {
            // A user with no matching rows gets 0, not null.
            val num = if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
            return num
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * This returns the first row matching userId and tId with bookId above 0, or null if none
     * match. If several rows match, only the first one the cursor yields is returned and the rest
     * are ignored.
     */
    fun findByUserAndTid(userId: Int, tId: String): BookShelfEntity? {
        val query = RoomSQLiteQuery.acquire("select * from book_shelf where userId=? and tId = ? and bookId > 0", 2)
        query.bindLong(1, userId.toLong())
        // The string tId is bound at index 2, after the numeric userId at index 1, matching the
        // placeholders left to right.
        query.bindString(2, tId)
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor = c0_2.v(db, query, false)
        var book: BookShelfEntity?
        return try {
            val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId")
            val bookStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus")
            val bookUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate")
            val bookChaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters")
            val lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId")
            val lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle")
            val isGiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGive")
            val bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
            val bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName")
            val subClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName")
            val badgeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText")
            val badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor")
            val tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tId")
            val folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName")
            val orderFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile")
            val orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order")
            val topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top")
            val createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
            val bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState")
            val vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert")
            val horzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "horz")
            // moveToFirst returns false for an empty result, which leads to the null branch.
            if (cursor.moveToFirst()) {
                book = BookShelfEntity(
                        cursor.getInt(userIdIndex),
                        cursor.getInt(sectionIdIndex),
                        cursor.getInt(bookStatusIndex),
                        cursor.getLong(bookUpdateIndex),
                        cursor.getInt(bookChaptersIndex),
                        cursor.getInt(lastChapterIdIndex),
                        cursor.getString(lastChapterTitleIndex),
                        cursor.getInt(isGiveIndex),
                        cursor.getInt(bookIdIndex),
                        cursor.getString(bookNameIndex),
                        cursor.getString(subClassNameIndex),
                        if (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) null else BookBadge(if (cursor.isNull(vertIndex)) null else cursor.getString(vertIndex), if (cursor.isNull(horzIndex)) null else cursor.getString(horzIndex)),
                        cursor.getString(badgeTextIndex),
                        cursor.getString(badgeColorIndex),
                        cursor.getString(tIdIndex),
                        cursor.getString(folderNameIndex),
                        cursor.getFloat(orderFileIndex),
                        cursor.getFloat(orderIndex),
                        cursor.getInt(topIndex),
                        cursor.getLong(createTimeIndex),
                        cursor.getInt(bookUpdateStateIndex) != 0
                )
            } else {
                book = null
            }
            book
        } finally {
            // The cursor is closed and the query released before the try expression's value is
            // returned, whether or not a row was found.
            cursor.close()
            query.release()
        }
    }

    /**
     * The insert runs in its own transaction, and setTransactionSuccessful() is reached only if
     * insert(book) returns without
     * throwing.
     */
    fun insert(book: BookShelfEntity) {
        val db = database
        (db as RoomDatabase).assertNotSuspendingTransaction()
        // There is no acquire or release here because the adapter prepares and releases its own
        // statement inside insert.
        db.beginTransaction()
        try {
            (insertionAdapter as EntityInsertionAdapter<Any>).insert(book)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Placeholders are bound left to right: keyValue at 1, firstPosition at 2, secondPosition at 3
     * and matchValue at 4. The float positions are widened to double when bound, so 1.1f is stored
     * as 1.100000023841858.
     */
    fun updatePosition(keyValue: Int, firstPosition: Float, secondPosition: Float, matchValue: Int) {
        val db = database
        (db as RoomDatabase).assertNotSuspendingTransaction()
        val statement = (updatePositionStatement as SharedSQLiteStatement).acquire()
        statement.bindLong(1, keyValue.toLong())
        statement.bindDouble(2, firstPosition.toDouble())
        statement.bindDouble(3, secondPosition.toDouble())
        statement.bindLong(4, matchValue.toLong())

        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            (updatePositionStatement as SharedSQLiteStatement).release(statement)
        }
    }

    /**
     * This removes rows through kind 0 in a single statement. Each call runs in its own
     * transaction.
     */
    fun deleteByUser(userId: Int) {
        val db = database
        (db as RoomDatabase).assertNotSuspendingTransaction()
        val statement = (deleteUserStatement as SharedSQLiteStatement).acquire()

        statement.bindLong(1, userId.toLong())

        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            (deleteUserStatement as SharedSQLiteStatement).release(statement)
        }
    }
    /** The shelf row of one book (by tId) for the user, or null. */
    fun getShelfBook(userId: Int, tId: String): BookShelfEntity? = findByUserAndTid(userId, tId)

    /** The highest shelf order of the user's rows, or null when the user has none. */
    fun getLastOrder(userId: Int): Int? {
        // This uses the same query as getMaxOrder. Here, though, a NULL maximum, as for a user
        // with no rows, returns null instead of being read as a number.
        val query = RoomSQLiteQuery.acquire("select max(`order`) from book_shelf where userId=?", 1)
        query.bindLong(1, userId.toLong())
        database.assertNotSuspendingTransaction()
        val cursor = c0_2.v(database, query, false)
        try {
            // getInt reads the stored value as an integer, and SQLite truncates real values when
            // converting, so an `order` of 7.5 comes back as 7.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Renumbers the user's shelf from 1 keeping its present order: `order` over every row (books
     * by tId, folders by tId and folderName) and orderFile over the books.
     */
    fun resetOrder(userId: Int) {
        // getBooksByUser sorts by `order` descending, so the reversed view is ascending. For
        // example, orders 7.5, 3 and 1 become the list [1, 3, 7.5] and are assigned 1, 2 and 3
        // below. The list is read once, so later passes see the values read here.
        val rows = getBooksByUser(userId).asReversed()
        rows.forEachIndexed { index, row ->
            if (row.bookId > 0) {
                // Rows whose bookId is above 0 are keyed by tId and userId. Every other row also
                // needs folderName to identify it.
                runUpdate(chapterUpdater, (index + 1).toDouble(), row.tId, userId)
            } else {
                runUpdate(chapterSet, (index + 1).toDouble(), row.tId, row.folderName, userId)
            }
        }
        // The second pass covers only rows whose bookId is above 0, ranked by the orderFile values
        // read at the start. For example, orderFile values 4.0, 0.5 and 2.0 receive 3, 1 and 2.
        rows.filter { it.bookId > 0 }.sortedBy { it.orderFile }.forEachIndexed { index, row ->
            runUpdate(chapterProvider, (index + 1).toDouble(), row.tId, userId)
        }
    }

    /** Runs one of the shared update statements with value, then the given keys, bound in order. */
    private fun runUpdate(shared: Any, value: Double, vararg keys: Any) {
        // Every statement passed in must be a SharedSQLiteStatement. Any other type throws
        // ClassCastException before anything is acquired.
        val sharedStatement = shared as SharedSQLiteStatement
        database.assertNotSuspendingTransaction()
        val statement = sharedStatement.acquire()
        // The value always takes placeholder 1, so each statement used here must expect the new
        // value first.
        statement.bindDouble(1, value)
        // Keys fill placeholders 2 onward in the order given. An Int is bound as a long, and
        // anything else is bound as its toString() text. For example, runUpdate(chapterSet, 3.0,
        // "t9", "Fav", 5) binds 3.0, "t9", "Fav" and 5L to placeholders 1 through 4.
        keys.forEachIndexed { i, key ->
            if (key is Int) statement.bindLong(i + 2, key.toLong()) else statement.bindString(i + 2, key.toString())
        }
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // The statement is released in the outer finally, so it goes back to the shared
            // statement even when beginTransaction or the update throws.
            sharedStatement.release(statement)
        }
    }
}
