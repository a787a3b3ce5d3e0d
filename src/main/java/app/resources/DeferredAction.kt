/*
 * Runs one of several deferred actions on a target object, chosen by an integer kind, with a
 * single integer argument. Kinds 0 to 2 pass the argument to a call involving the target; any
 * other kind treats the target as a BookLocalProvider and the argument as a user id, then
 * renumbers that user's shelf rows. The renumbering reads the shelf books in descending orderFile
 * order, writes each book's list index through the orderFile update statement, then gives every
 * row from getBooksByUser a descending order value, using one statement for rows with a positive
 * bookId and another, which also receives the folder name, for the rest. Each write runs in its
 * own transaction.
 */
package app.resources

import android.view.View
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import app.book.entity.BookBadge
import app.book.entity.BookShelfEntity
import com.google.android.material.sidesheet.SideSheetBehavior
import com.qiyukf.nimlib.m.f_2
import com.elritix.data.database.BookLocalProvider
import kotlin.jvm.internal.n_2
import androidx.room.util.CursorUtil
import kotlinx.coroutines.c0_2
import messages.ErrorMessages

// app.resources.DeferredAction
class DeferredAction(
    val target: Any,
    val argument: Int,
    val kind: Int,
) : Runnable {

    /**
     * target is cast to the type the kind requires; a mismatched pair throws ClassCastException
     * when the action runs.
     */
    override fun run() {
        val act = target
        val arg = argument

        when (kind) {
            0 -> {
                act as ErrorMessages
                act.handle(arg)
            }

            // The call is made only when p.get() returns non-null; otherwise this kind does
            // nothing.
            1 -> {
                act as SideSheetBehavior<View>
                val nestedView = act.p.get()
                if (nestedView != null) {
                    act.F(arg, nestedView, false)
                }
            }

            // The target and argument are passed to a static call rather than to a method on the
            // target.
            2 -> {
                act as f_2
                f_2.e(act, arg)
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here, so the argument is always read as a
                // user id in this branch.
                act as BookLocalProvider
                val userId = arg

                val dao = act.source.database.bookShelfDao()
                // Selects the user's shelf rows with a positive bookId, highest orderFile first;
                // the query is acquired with one argument slot.
                val roomSQL = "select * from book_shelf where userId=? and bookId > 0 order by orderFile desc"
                val statement = RoomSQLiteQuery.acquire(roomSQL, 1)
                statement.n(1, userId.toLong())

                val db = dao.database as RoomDatabase
                // Room throws here if this thread is inside a suspending transaction, before any
                // query runs.
                db.assertNotSuspendingTransaction()

                val cursor = c0_2.v(db, statement, false)
                val result: ArrayList<BookShelfEntity>
                try {
                    // Column indexes are looked up once by name; a missing column throws, and the
                    // finally block below still closes the cursor.
                    val userIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                    val sectionIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId")
                    val bookStatusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus")
                    val bookUpdateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate")
                    val bookChaptersIdx = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters")
                    val lastChapterIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId")
                    val lastChapterTitleIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle")
                    val isGiveIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isGive")
                    val bookIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
                    val bookNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "bookName")
                    val subClassNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName")
                    val badgeTextIdx = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText")
                    val badgeColorIdx = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor")
                    val tIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "tId")
                    val folderNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "folderName")
                    val orderFileIdx = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile")
                    val orderIdx = CursorUtil.getColumnIndexOrThrow(cursor, "order")
                    val topIdx = CursorUtil.getColumnIndexOrThrow(cursor, "top")
                    val createTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
                    val bookUpdateStateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState")
                    val vertIdx = CursorUtil.getColumnIndexOrThrow(cursor, "vert")
                    val horzIdx = CursorUtil.getColumnIndexOrThrow(cursor, "horz")
                    // Sized to the row count so the list does not reallocate while it is being
                    // filled.
                    result = ArrayList(cursor.count)

                    while (cursor.moveToNext()) {
                        // The cover badge is built only when at least one of vert or horz is
                        // non-null, and each side stays null when its own column is null;
                        // bookUpdateState is true for any nonzero stored value.
                        result.add(
                            BookShelfEntity(
                                userId = cursor.getInt(userIdIdx),
                                sectionId = cursor.getInt(sectionIdIdx),
                                bookStatus = cursor.getInt(bookStatusIdx),
                                bookUpdate = cursor.getLong(bookUpdateIdx),
                                bookChapters = cursor.getInt(bookChaptersIdx),
                                lastChapterId = cursor.getInt(lastChapterIdIdx),
                                lastChapterTitle = cursor.getString(lastChapterTitleIdx),
                                isGive = cursor.getInt(isGiveIdx),
                                bookId = cursor.getInt(bookIdIdx),
                                bookName = cursor.getString(bookNameIdx),
                                subClassName = cursor.getString(subClassNameIdx),
                                cover = if (cursor.isNull(vertIdx) && cursor.isNull(horzIdx)) null else BookBadge(
                                    vert = if (cursor.isNull(vertIdx)) null else cursor.getString(vertIdx),
                                    horz = if (cursor.isNull(horzIdx)) null else cursor.getString(horzIdx),
                                ),
                                badgeText = cursor.getString(badgeTextIdx),
                                badgeColor = cursor.getString(badgeColorIdx),
                                tId = cursor.getString(tIdIdx),
                                folderName = cursor.getString(folderNameIdx),
                                orderFile = cursor.getFloat(orderFileIdx),
                                order = cursor.getFloat(orderIdx),
                                top = cursor.getInt(topIdx),
                                createTime = cursor.getLong(createTimeIdx),
                                bookUpdateState = cursor.getInt(bookUpdateStateIdx) != 0,
                            )
                        )
                    }
                } finally {
                    // Closing happens in finally so the cursor and query are released even when a
                    // column lookup or row read throws.
                    cursor.close()
                    statement.b()
                }

                val database = act.source.database

                // Rewrite orderFile of every shelved book to its position in the list
                for ((i, shelfEntity) in result.withIndex()) {
                    // Each book from the ordered query is passed its index i, its tId and the user
                    // id, so with three books the highest orderFile gets 0, the next 1 and the
                    // last 2.
                    val bookDao = database.bookShelfDao()
                    val tId = shelfEntity.tId
                    val bookDb = bookDao.database as RoomDatabase
                    bookDb.assertNotSuspendingTransaction()
                    val updateStatement = bookDao.updateOrderFileStatement as SharedSQLiteStatement
                    val sqlStatement = updateStatement.acquire()
                    sqlStatement.k(1, i.toFloat().toDouble())
                    sqlStatement.i(2, tId)
                    sqlStatement.n(3, userId.toLong())
                    try {
                        // Each row commits on its own; an exception partway through leaves the
                        // rows before it already updated.
                        bookDb.beginTransaction()
                        try {
                            sqlStatement.G()
                            bookDb.setTransactionSuccessful()
                        } finally {
                            bookDb.endTransaction()
                        }
                    } finally {
                        // The statement is handed back through release() even when execution throws.
                        updateStatement.release(sqlStatement)
                    }
                }

                // Second pass over the rows as getBooksByUser returns them; order counts down from
                // the number of books read above. E.g. with 3 such books and 4 rows returned, the
                // orders are 3, 2, 1 and 0; with more rows than that, later ones get negative
                // values.
                for ((i, shelfEntity) in database.bookShelfDao().getBooksByUser(userId).withIndex()) {
                    // Rows with a positive bookId use updateOrderStatement; all others use
                    // updateFolderOrderStatement.
                    if (shelfEntity.bookId > 0) {
                        val bookDao = database.bookShelfDao()
                        val order = result.size.toFloat() - i
                        val tId = shelfEntity.tId
                        val bookDb = bookDao.database as RoomDatabase
                        bookDb.assertNotSuspendingTransaction()
                        val updateStatement = bookDao.updateOrderStatement as SharedSQLiteStatement
                        val sqlStatement = updateStatement.acquire()
                        sqlStatement.k(1, order.toDouble())
                        sqlStatement.i(2, tId)
                        sqlStatement.n(3, userId.toLong())
                        try {
                            bookDb.beginTransaction()
                            try {
                                sqlStatement.G()
                                bookDb.setTransactionSuccessful()
                            } finally {
                                bookDb.endTransaction()
                            }
                        } finally {
                            // release runs in finally so the shared statement is handed back even
                            // when execution throws.
                            updateStatement.release(sqlStatement)
                        }
                    } else {
                        val bookDao = database.bookShelfDao()
                        val order = result.size.toFloat() - i
                        val tId = shelfEntity.tId
                        val folderName = shelfEntity.folderName
                        val bookDb = bookDao.database as RoomDatabase
                        bookDb.assertNotSuspendingTransaction()
                        // This statement is given four values, with the row's folderName placed
                        // between tId and the user id.
                        val updateStatement = bookDao.updateFolderOrderStatement as SharedSQLiteStatement
                        val sqlStatement = updateStatement.acquire()
                        sqlStatement.k(1, order.toDouble())
                        sqlStatement.i(2, tId)
                        sqlStatement.i(3, folderName)
                        sqlStatement.n(4, userId.toLong())
                        try {
                            bookDb.beginTransaction()
                            try {
                                sqlStatement.G()
                                bookDb.setTransactionSuccessful()
                            } finally {
                                bookDb.endTransaction()
                            }
                        } finally {
                            updateStatement.release(sqlStatement)
                        }
                    }
                }
            }
        }
    }
}
