/*
 * Reconciles a user's local bookshelf table with a second shelf list, couldShelf, inside one Room
 * transaction started by invoke. invoke first finds which rows from getLocalBooks are missing from
 * that list and reads the user's highest order and orderFile into FloatRef holders.
 * runUpdateBookShelf advances those holders as it appends rows, so each step hands out positions
 * beyond the previous step's. The sync reads the user's rows, calls updateOrder or the
 * update-order-file statement for rows the list lacks, appends the missing local books, calls
 * deleteByUser and clear, and then inserts or updates each remote book and folder. Shelves above
 * 100 books are left untouched.
 */
package com.elritix.data.database

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import app.book.dao.BookDao
import app.book.entity.BookBadge
import app.book.entity.BookShelfEntity
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.n_2
import androidx.room.util.CursorUtil
import kotlinx.coroutines.c0_2

/**
 * Acts as a function from a shelf list to a Boolean, and the reconciliation compares against
 * couldShelf, which is fixed at construction.
 */
internal class UpdateBookShelfInfoCallback(
    private val provider: BookLocalProvider,
    private val userId: Int,
    private val couldShelf: List<BookShelfEntity>
) : Function1<List<BookShelfEntity>, Boolean> {
    companion object {
        /**
         * maxOrder and maxOrderFile are shared mutable holders. Every append below increments them
         * before use, so the first new row gets the old maximum plus one. For a shelfCount above
         * 100 nothing is read or written.
         */
        fun runUpdateBookShelf(shelfCount: Int,
                               provider: BookLocalProvider,
                               userId: Int,
                               needMigrateBook: List<BookShelfEntity>,
                               couldShelf: List<BookShelfEntity>,
                               maxOrder: Ref.FloatRef,
                               maxOrderFile: Ref.FloatRef) {
            //小于100本，一本一本对比同步
            if (shelfCount <= 100) {
                val bookShelfDao = provider.database.database.bookShelfDao()
                // The same db handle serves the shelf read, the folder lookups and the
                // update-order-file statement below.
                val db = bookShelfDao.db as RoomDatabase
                // The user id is widened to Long once, because SQLite binds integers as long, and
                // the value is reused for every query here.
                val userIdArg = userId.toLong()
                // 从书架中获取到数据
                val query = RoomSQLiteQuery.a(1, "select * from book_shelf where userId=? order by `order` desc")
                query.bindLong(1, userIdArg)
                db.assertNotSuspendingTransaction()
                val cursor = c0_2.v(db, query, false)
                // The user's rows, highest order first, are read fully into a list and the cursor
                // is closed before any update runs, so the updates below never work against an
                // open cursor.
                val data = try {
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
                    val result = ArrayList<BookShelfEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // The same cover rule applies as in the book mapping: the cover is null
                        // only when both vert and horz are NULL.
                        val cover = if (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) {
                            null
                        } else {
                            BookBadge(
                                if (cursor.isNull(vertIndex)) null else cursor.getString(vertIndex),
                                if (cursor.isNull(horzIndex)) null else cursor.getString(horzIndex)
                            )
                        }
                        // bookUpdateState is stored as an integer and reads back as true for any
                        // non-zero value.
                        result.add(
                            BookShelfEntity(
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
                                cover,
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
                        )
                    }
                    result
                } finally {
                    cursor.close()
                    query.release()
                }
                // Rows with a positive bookId are books, and each one whose id is absent from
                // couldShelf is passed to updateOrder. A row with bookId exactly 0 is treated as a
                // folder. Negative ids fall into neither branch and are left alone here.
                data.forEach { localBook ->
                    if (localBook.bookId > 0) {
                        val remoteBook = couldShelf.find { it.bookId == localBook.bookId }
                        if (remoteBook == null) {
                            bookShelfDao.updateOrder(userId, localBook.bookId)
                        }
                    } else {
                        // A folder is considered only when it has a name and its top is below 2.
                        // It matches a remote entry whose tId equals the folder name, so folder
                        // 'x' is left as it is when couldShelf holds an entry with tId 'x'.
                        if (localBook.bookId == 0 && localBook.folderName.isNotEmpty() && localBook.top < 2) {
                            val remoteFolder = couldShelf.find { it.tId == localBook.folderName }
                            if (remoteFolder == null) {
                                // 当前文件在远程不存在
                                val folderName = localBook.folderName
                                db.assertNotSuspendingTransaction()
                                // The DAO's shared update-order-file statement is acquired and
                                // bound with the folder name at position 1 and the user id at
                                // position 2. It is released in the outer finally even when the
                                // update throws.
                                val updateOrderFileStatement =
                                    bookShelfDao.updateOrderFileStatement as SharedSQLiteStatement
                                val statement = updateOrderFileStatement.acquire()
                                statement.bindString(1, folderName)
                                statement.bindLong(2, userIdArg)
                                try {
                                    // This opens a transaction nested in the one from
                                    // runInTransaction. With Android's SQLite, if an inner
                                    // transaction ends without setTransactionSuccessful, the outer
                                    // one is rolled back as well.
                                    db.beginTransaction()
                                    try {
                                        statement.executeUpdateDelete()
                                        db.setTransactionSuccessful()
                                    } finally {
                                        db.endTransaction()
                                    }
                                } finally {
                                    updateOrderFileStatement.release(statement)
                                }
                            }
                        }
                    }
                }

                // 将补充的书籍放到书架上
                if (needMigrateBook.isNotEmpty()) {
                    // Local books missing from couldShelf take the next positions in turn. With
                    // maxOrder 10 and maxOrderFile 4, two such books receive orders 11 and 12 and
                    // orderFiles 5 and 6.
                    needMigrateBook.forEach {
                        maxOrder.element += 1f
                        maxOrderFile.element += 1f
                        bookShelfDao.updatePosition(userId, maxOrder.element, maxOrderFile.element, it.bookId)
                    }
                }

                // 把书架上数据清掉
                val bookShelfDatabase = provider.database.database
                // deleteByUser hands the signed-out reader's folders (userId <= 0) to the user and
                // clear() drops the other signed-out rows below top 2. The user's own rows stay, so
                // the lookups below find the books and folders already on the shelf.
                with(bookShelfDatabase) {
                    bookShelfDao().deleteByUser(userId)
                    bookShelfDao().clear()
                }

                // The remote list is reversed in a copy, so couldShelf keeps its own order, and
                // the first remote entry is handled last and takes the highest new order. Remote
                // [A, B, C] with none on the shelf and maxOrder 10 gives C 11, B 12 and A 13.
                // Lists of zero or one entry are copied as they are.
                val tmpRemoteBooks = if (couldShelf.size <= 1) {
                    couldShelf.toList()
                } else {
                    couldShelf.toMutableList().apply { reverse() }
                }

                tmpRemoteBooks.forEach { e ->
                    if (e.bookId > 0) {
                        // The lookup matches only rows whose tId holds the book id as text, which
                        // is the same form used for tId when a new book row is inserted below.
                        val localBook = bookShelfDao.findByUserAndTid(userId, e.bookId.toString())
                        if (localBook == null) {
                            // insert new book data
                            maxOrder.element += 1f
                            // New books take the next order and orderFile and fall back to the top
                            // folder name when the remote entry has no folder. Their createTime is
                            // in whole seconds since the epoch.
                            maxOrderFile.element += 1f
                            bookShelfDao.insert(
                                BookShelfEntity(userId = userId,
                                    sectionId = e.sectionId,
                                    bookStatus = e.bookStatus,
                                    bookUpdate = e.bookUpdate,
                                    bookChapters = e.bookChapters,
                                    lastChapterId = e.lastChapterId,
                                    lastChapterTitle = e.lastChapterTitle,
                                    bookName = e.bookName,
                                    isGive = e.isGive,
                                    cover = e.cover,
                                    bookId = e.bookId,
                                    tId = e.bookId.toString(),
                                    order = maxOrder.element,
                                    folderName = if (e.folderName.isEmpty()) provider.getTopFolderName(
                                        userId
                                    ) else e.folderName,
                                    orderFile = maxOrderFile.element, top = e.top,
                                    createTime = System.currentTimeMillis() / 1000,
                                    badgeColor = e.badgeColor,
                                    badgeText = e.badgeText, subClassName = e.subClassName))
                        } else {
                            // compare data and check can update
                            val update = (e.bookUpdate > localBook.bookUpdate && e.lastChapterId != localBook.lastChapterId)
                                    || localBook.bookUpdateState
                                    || localBook.bookChapters < e.bookChapters
                            // update data to sqlite
                            if (localBook.isGive != e.isGive
                                || localBook.bookName != e.bookName
                                || localBook.lastChapterTitle != e.lastChapterTitle
                                || localBook.lastChapterId != e.lastChapterId
                                || localBook.bookUpdate != e.bookUpdate
                                || localBook.cover != e.cover
                                || localBook.top != e.top
                                || localBook.order != e.order
                                || localBook.orderFile != e.orderFile
                                || localBook.folderName != e.folderName
                                || localBook.badgeColor != e.badgeColor
                                || localBook.badgeColor != e.badgeColor
                                || localBook.badgeText != e.badgeText
                                || localBook.bookChapters != e.bookChapters
                                || localBook.subClassName != e.subClassName
                            ) {
                                // Reached when any compared field differs between the shelf row
                                // and the remote entry. updateOrder runs first, and then the
                                // remote values, including its own order, orderFile, folderName
                                // and tId, are copied onto the loaded row in memory. bookStatus is
                                // copied too, but a change in bookStatus alone does not trigger
                                // this branch.
                                bookShelfDao.updateOrder(userId, localBook.bookId)
                                localBook.apply {
                                    tId = e.tId
                                    bookId = e.bookId
                                    order = e.order
                                    folderName = e.folderName
                                    orderFile = e.orderFile
                                    lastChapterId = e.lastChapterId
                                    lastChapterTitle = e.lastChapterTitle
                                    bookUpdate = e.bookUpdate
                                    top = e.top
                                    bookName = e.bookName
                                    cover = e.cover
                                    this.userId = userId
                                    isGive = e.isGive
                                    badgeText = e.badgeText
                                    badgeColor = e.badgeColor
                                    bookChapters = e.bookChapters
                                    bookStatus = e.bookStatus
                                    subClassName = e.subClassName
                                }
                            }
                            // if yes then run the book dao's clear statement for this book
                            if (update) {
                                // When the book needs updating and the item store has a row for
                                // it, the BookDao's clear statement runs for that book id in its
                                // own nested transaction on the book database. With no stored row,
                                // nothing is cleared.
                                val itemStore = bookShelfDatabase.itemStore()
                                val book = itemStore.getItem(e.bookId)
                                if (book != null) {
                                    val bookDao = itemStore as BookDao
                                    val bookDb = bookDao.db
                                    bookDb.assertNotSuspendingTransaction()
                                    val clearStatement = bookDao.clearStatement
                                    val statement = clearStatement.acquire()
                                    statement.bindLong(1, book.bookId.toLong())
                                    try {
                                        bookDb.beginTransaction()
                                        try {
                                            statement.executeUpdateDelete()
                                            bookDb.setTransactionSuccessful()
                                        } finally {
                                            bookDb.endTransaction()
                                        }
                                    } finally {
                                        clearStatement.release(statement)
                                    }
                                }
                            }
                            // update is true when the remote bookUpdate is newer and its
                            // lastChapterId differs, when the local row already had
                            // bookUpdateState set, or when the remote has more chapters. Local
                            // bookUpdate 100, chapter 7 and 20 chapters against remote 120,
                            // chapter 7 and 20 chapters gives false, while remote chapter 8 gives
                            // true. A set flag therefore stays set on every later sync through
                            // this method.
                            localBook.bookUpdateState = update
                            // The row is written back through insert on every pass, whether or not
                            // any field changed, so bookUpdateState is stored each time.
                            bookShelfDao.insert(localBook)
                        }
                    } else {
                        // Entries with a bookId of 0 or less are folders, looked up among the
                        // user's non-book rows by a folderName equal to the entry's tId.
                        val tId = e.tId
                        val folderQuery = RoomSQLiteQuery.a(
                            2,
                            "select * from book_shelf where userId=? and folderName = ? and bookId <= 0"
                        )
                        folderQuery.bindLong(1, userIdArg)
                        folderQuery.bindString(2, tId)
                        db.assertNotSuspendingTransaction()
                        val folderCursor = c0_2.v(db, folderQuery, false)
                        val folder = try {
                            val userIdIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "userId")
                            val sectionIdIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "sectionId")
                            val bookStatusIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "bookStatus")
                            val bookUpdateIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "bookUpdate")
                            val bookChaptersIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "bookChapters")
                            val lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "lastChapterId")
                            val lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "lastChapterTitle")
                            val isGiveIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "isGive")
                            val bookIdIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "bookId")
                            val bookNameIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "bookName")
                            val subClassNameIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "subClassName")
                            val badgeTextIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "badgeText")
                            val badgeColorIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "badgeColor")
                            val tIdIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "tId")
                            val folderNameIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "folderName")
                            val orderFileIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "orderFile")
                            val orderIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "order")
                            val topIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "top")
                            val createTimeIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "createTime")
                            val bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "bookUpdateState")
                            val vertIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "vert")
                            val horzIndex = CursorUtil.getColumnIndexOrThrow(folderCursor, "horz")
                            // Only the first matching row is read, and any further rows with the
                            // same folder name are ignored.
                            if (folderCursor.moveToFirst()) {
                                val cover = if (folderCursor.isNull(vertIndex) && folderCursor.isNull(horzIndex)) {
                                    null
                                } else {
                                    BookBadge(
                                        if (folderCursor.isNull(vertIndex)) null else folderCursor.getString(vertIndex),
                                        if (folderCursor.isNull(horzIndex)) null else folderCursor.getString(horzIndex)
                                    )
                                }
                                BookShelfEntity(
                                    folderCursor.getInt(userIdIndex),
                                    folderCursor.getInt(sectionIdIndex),
                                    folderCursor.getInt(bookStatusIndex),
                                    folderCursor.getLong(bookUpdateIndex),
                                    folderCursor.getInt(bookChaptersIndex),
                                    folderCursor.getInt(lastChapterIdIndex),
                                    folderCursor.getString(lastChapterTitleIndex),
                                    folderCursor.getInt(isGiveIndex),
                                    folderCursor.getInt(bookIdIndex),
                                    folderCursor.getString(bookNameIndex),
                                    folderCursor.getString(subClassNameIndex),
                                    cover,
                                    folderCursor.getString(badgeTextIndex),
                                    folderCursor.getString(badgeColorIndex),
                                    folderCursor.getString(tIdIndex),
                                    folderCursor.getString(folderNameIndex),
                                    folderCursor.getFloat(orderFileIndex),
                                    folderCursor.getFloat(orderIndex),
                                    folderCursor.getInt(topIndex),
                                    folderCursor.getLong(createTimeIndex),
                                    folderCursor.getInt(bookUpdateStateIndex) != 0
                                )
                            } else {
                                null
                            }
                        } finally {
                            folderCursor.close()
                            folderQuery.release()
                        }
                        // A missing folder is inserted with the remote tId as both its tId and its
                        // folderName. The prefix increment bumps maxOrder first and uses the new
                        // value, so maxOrder 13 gives the folder order 14. orderFile is not passed
                        // and maxOrderFile does not move.
                        if (folder == null) {
                            bookShelfDao.insert(
                                BookShelfEntity(userId = userId,
                                    tId = e.tId,
                                    folderName = e.tId,
                                    order = ++maxOrder.element,
                                    top = e.top,
                                    createTime = System.currentTimeMillis() / 1000))
                        } else {
                            // An existing folder keeps its own fields except order and top, which
                            // are taken from the remote entry before the row is written back
                            // through insert.
                            folder.order = e.order
                            folder.top = e.top
                            bookShelfDao.insert(folder)
                        }
                    }
                }
            }
        }
    }

    /**
     * needMigrateBook, the shelf count and both maxima are read before the transaction starts. A
     * null from countBooks counts as 0, so the sync still runs. The result reports whether any
     * local book was missing from couldShelf, even when a count above 100 skipped the sync.
     */
    override fun invoke(newBookShelfList: List<BookShelfEntity>): Boolean {
        val localBooks = provider.database.database.bookShelfDao().getLocalBooks()
        // For each local book, couldShelf is searched linearly by bookId. Local ids [1, 2, 3]
        // against remote ids [2] leave [1, 3] to migrate.
        val needMigrateBook = localBooks.filter {
            couldShelf.find { o -> it.bookId == o.bookId } == null
        }
        val shelfCount = provider.database.database.bookShelfDao().countBooks(userId) ?: 0
        // FloatRef holders let runUpdateBookShelf advance the maxima in place from inside the
        // transaction lambda.
        val maxOrderFile = Ref.FloatRef().apply {
            element = provider.database.database.bookShelfDao().getMaxOrderFile(userId)
        }
        val maxOrder = Ref.FloatRef().apply {
            element = provider.database.database.bookShelfDao().getMaxOrder(userId)
        }
        provider.database.database.runInTransaction(Runnable {
            runUpdateBookShelf(
                shelfCount,
                provider,
                userId,
                needMigrateBook,
                couldShelf,
                maxOrder,
                maxOrderFile
            )
        })
        return needMigrateBook.isNotEmpty()
    }
}
