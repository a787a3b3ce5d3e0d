/*
 * Gives the rest of the app one place to read and write its Room database, reached through the
 * DatabaseHolder: users, shelf rows, library rows, read and chapter records, subscriptions,
 * purchases and cached books. Most methods get a DAO from db.appDatabase on each call and run on
 * the caller's thread, many of them by hand with beginTransaction, setTransactionSuccessful and
 * endTransaction around one DAO statement. The observers are RxJava Flowables built with RxRoom;
 * they query again whenever Room reports a change to the user or library table. The two shelf
 * methods that return a Single write to the database on Schedulers.io() only when subscribed.
 * saveUser is the sign-in path: it stores the user, deletes that user's per-user rows, then sends
 * the USER_LOGIN local broadcast.
 */
package com.elritix.data.database

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.elritix.data.network.model.UserVipOwnerModel
import androidx.room.RoomDatabase
import app.book.dao.BookDao
import dao.LibraryQueryTask
import dao.UserDaoImpl
import app.book.dao.UserQueryTask
import app.book.entity.BookBadge
import app.book.entity.BookEntity
import app.book.entity.BookLibraryEntity
import app.book.entity.BookShelfEntity
import app.book.entity.ChapterRecord
import entity.ChapterSubscribeEntity
import app.book.entity.ExtendBookEntity
import app.book.entity.ReadRecordEntity
import app.book.entity.User
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The only state is db; each method reads db.appDatabase again, so nothing is cached between
 * calls.
 */
class BookLocalProvider(val db: DatabaseHolder) {

    /** The database holder under the names callers also use. */
    val databaseHolder: DatabaseHolder get() = db
    val database: DatabaseHolder get() = db
    val local: DatabaseHolder get() = db
    val provider: DatabaseHolder get() = db
    val holder: DatabaseHolder get() = db
    val dataStore: DatabaseHolder get() = db

    /** The signed-in user (the one with a token who signed in last), again on each change. */
    fun listenUpToken(): Flowable<User> = rxCurrentUser()

    /**
     * Each call builds a new query and Flowable through rxCurrentUser, so two callers never share
     * one subscription.
     */
    fun observeCurrentUser(): Flowable<User> = rxCurrentUser()

    /** The id of the signed-in user, 0 when nobody is signed in, on each change. */
    fun observeUserId(): Flowable<Int> = rxUserIdChanged()

    /** Stores the balances the server reports for the signed-in user. */
    fun saveBalance(coin: Int, premium: Int, bonus: Int) = updateUserBalance(coin, premium, bonus)

    /**
     * Keeps the user's shelf as the server gave it: each book's library row is written (replacing
     * the local one) on the shelf, with where reading stopped; times are kept in epoch seconds.
     */
    fun updateBookshelfWithPrivateData(userId: Int, libraries: List<com.elritix.data.Library>) {
        val libraryDao = db.appDatabase.libraryDao()
        for (library in libraries) {
            // There is one saveLibraryItem call per entry and no transaction around the loop, so
            // entries written before a throwing one stay written. Every row is stored as a
            // favorite owned by userId, whatever the entry held. Integer division drops the
            // milliseconds: a .time of 1700000000999 becomes 1700000000.
            libraryDao.saveLibraryItem(
                BookLibraryEntity(
                    bookId = library.bookId,
                    chapterId = library.chapterId,
                    chapterPosition = library.readPosition,
                    readTime = library.readTime.time / 1000,
                    favorite = true,
                    favTime = library.addTime.time / 1000,
                    uid = userId
                )
            )
        }
    }

    /** Queues a shelf change (op) of the user's book in shelf_op for the next cloud push. */
    fun saveLibrarySetting(userId: Int, bookId: Int, op: Int) = db.appDatabase.getShelfOpDao().insert(userId, bookId, op)

    /**
     * Writes one ReadRecordEntity through the DAO's insertion adapter in its own transaction. If
     * insert throws, endTransaction runs without setTransactionSuccessful and the row is rolled
     * back. The entity takes userId before bookId, the reverse of this method's parameters.
     */
    fun saveReadRecord(userId: Int, bookId: Int, chapterId: Int, readTime: Int) {
        val readRecordDao = db.appDatabase.readRecordDao()
        val record = ReadRecordEntity(null, userId, bookId, chapterId, readTime)
        // Room throws here when the call comes from inside a coroutine (suspending) transaction,
        // which this blocking begin/end pair could not join.
        readRecordDao.database.assertNotSuspendingTransaction()
        readRecordDao.database.beginTransaction()
        try {
            readRecordDao.insertionAdapter.insert(record)
            readRecordDao.database.setTransactionSuccessful()
        } finally {
            readRecordDao.database.endTransaction()
        }
    }

    /**
     * Same pattern as saveReadRecord, but for ChapterRecord. Callers pass bookId first, while the
     * entity is built with userId first, so the argument order at call sites matters.
     */
    fun saveChapterRecord(bookId: Int, userId: Int, chapterId: Int) {
        val chapterRecordDao = db.appDatabase.chapterRecordDao()
        val record = ChapterRecord(null, userId, bookId, chapterId)
        val database = chapterRecordDao.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            chapterRecordDao.insertionAdapter.insert(record)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Adds the book at the end of both shelf orderings, but only when the user has no row whose
     * tId is the book id as a string. An existing row is left untouched and keeps its place, so a
     * second call for the same book writes nothing.
     */
    fun addBookToShelf(book: BookEntity, userId: Int, folderName: String) {
        val shelfBook = db.appDatabase.bookShelfDao().findByUserAndTid(userId, book.bookId.toString())
        val appDatabase = db.appDatabase
        // These two maxima only decide whether to renumber. The row's own order values are read
        // again below, after any renumbering.
        val maxOrderFile = appDatabase.bookShelfDao().getMaxOrderFile(userId)
        val maxOrder = appDatabase.bookShelfDao().getMaxOrder(userId)
        // Renumber the shelf once the order values have grown too large
        if (shelfBook == null && (maxOrder >= 10000.0f || maxOrderFile >= 10000.0f)) {
            // resetOrder runs in its own committed transaction before the insert. Example:
            // maxOrder is 10000.0 and the book is new, so resetOrder runs first and the new book's
            // order is the maximum read after it, plus 1.
            appDatabase.runInTransaction { db.appDatabase.bookShelfDao().resetOrder(userId) }
        }
        if (shelfBook == null) {
            val newShelfBook = BookShelfEntity()
            newShelfBook.userId = userId
            newShelfBook.sectionId = book.sectionId
            newShelfBook.bookUpdate = book.bookUpdateTime
            newShelfBook.bookStatus = book.status
            newShelfBook.bookChapters = book.chapterCount
            newShelfBook.lastChapterId = book.lastChapterId
            newShelfBook.lastChapterTitle = book.lastChapterTitle
            newShelfBook.bookId = book.bookId
            newShelfBook.bookName = book.name
            newShelfBook.subClassName = book.subcategory
            newShelfBook.cover = book.cover
            // findByUserAndTid matches on this same string, which is how a later call finds the
            // book already shelved.
            newShelfBook.tId = book.bookId.toString()
            newShelfBook.folderName = folderName
            // Example: with a current maximum orderFile of 7.0, the new book gets 8.0, after every
            // existing entry.
            newShelfBook.orderFile = appDatabase.bookShelfDao().getMaxOrderFile(userId) + 1.0f
            newShelfBook.order = appDatabase.bookShelfDao().getMaxOrder(userId) + 1.0f
            // 0 marks an ordinary book row. The folder row that createDefaultFolder writes and
            // getDefaultFolder reads uses 2.
            newShelfBook.top = 0
            newShelfBook.createTime = System.currentTimeMillis() / 1000L
            // A new row always starts false, whatever book.bookUpdateState holds;
            // bookShelfMigration copies that field instead.
            newShelfBook.bookUpdateState = false
            appDatabase.bookShelfDao().insert(newShelfBook)
        }
    }

    /**
     * Merges the user's favorite extend_book rows with the cloud list `could` into one shelf list
     * and returns it as a Single. The query and the merge run at once on the calling thread. Only
     * the inserts wait for subscription and run on io. Books are matched by bookId alone.
     */
    fun bookShelfMigration(userId: Int, could: ArrayList<BookShelfEntity>): Single<ArrayList<BookShelfEntity>> {
        val extendBookDao = db.appDatabase.extendBookDao()
        // Least recently read favorites come first; favTime breaks ties between equal readTime
        // values. Local books keep this order in the merged list, so the oldest read gets the
        // lowest order value.
        val query = RoomSQLiteQuery.acquire(
            "select * from extend_book where favorite = 1 and uid=? order by readTime asc, favTime asc", 1
        )
        query.bindLong(1, userId.toLong())
        extendBookDao.database.assertNotSuspendingTransaction()
        // maybeCopy is false, so the cursor is read directly. The finally below closes it and
        // returns the pooled RoomSQLiteQuery even if a column lookup throws.
        val cursor = DBUtil.query(extendBookDao.database, query, false)
        val extendBooks = try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a
            // schema mismatch ends the call here instead of reading wrong columns.
            val bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
            val chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId")
            val chapterPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition")
            val indexPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition")
            val chapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle")
            val readTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readTime")
            val favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite")
            val autoSubscribeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoSubscribe")
            val favTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favTime")
            val isGiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGive")
            val uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid")
            val badgeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText")
            val badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor")
            val firstChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstChapterId")
            // The second bookId column of the result. It feeds the ExtendBookEntity's own id,
            // while the plain bookId column goes into the embedded BookEntity.
            val secondBookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId:1")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val chapterCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterCount")
            val authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName")
            val authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId")
            val captionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "caption")
            val shortCaptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortCaption")
            val categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category")
            val subcategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategory")
            val lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId")
            val lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle")
            val chapterUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterUpdateTime")
            val voteNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voteNumber")
            val readNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readNumber")
            val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
            val labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label")
            val tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags")
            val wordCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wordCount")
            val sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId")
            val entireSubscribeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entireSubscribe")
            val bookUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateTime")
            val chapterLatestUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterLatestUpdate")
            val evaluationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "evaluation")
            val bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState")
            val scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score")
            val bookTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookTag")
            val createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
            val copyrightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "copyright")
            val isOriginalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOriginal")
            val ageClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ageClass")
            val authorHomeLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorHomeLink")
            val totalPvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPv")
            val vipBookLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipBookLabel")
            val bookVipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookVip")
            val isVipPreemptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVipPreempt")
            val isShortStoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isShortStory")
            val vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert")
            val horzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "horz")
            // Sized to the row count up front, so the list never has to grow while it fills.
            val rows = ArrayList<ExtendBookEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val chapterId = cursor.getInt(chapterIdIndex)
                val chapterPosition = cursor.getInt(chapterPositionIndex)
                val indexPosition = cursor.getInt(indexPositionIndex)
                val chapterTitle = cursor.getString(chapterTitleIndex)
                val readTime = cursor.getLong(readTimeIndex)
                // SQLite stores booleans as integers; any non-zero value reads as true.
                val favorite = cursor.getInt(favoriteIndex) != 0
                val autoSubscribe = cursor.getInt(autoSubscribeIndex) != 0
                val favTime = cursor.getLong(favTimeIndex)
                val isGive = cursor.getInt(isGiveIndex)
                val uid = cursor.getInt(uidIndex)
                val badgeText = cursor.getString(badgeTextIndex)
                val badgeColor = cursor.getString(badgeColorIndex)
                val firstChapterId = cursor.getInt(firstChapterIdIndex)
                val extendBookId = cursor.getInt(secondBookIdIndex)
                val bookId = cursor.getInt(bookIdIndex)
                val name = cursor.getString(nameIndex)
                val chapterCount = cursor.getInt(chapterCountIndex)
                val authorName = cursor.getString(authorNameIndex)
                val authorId = cursor.getInt(authorIdIndex)
                val caption = cursor.getString(captionIndex)
                val shortCaption = cursor.getString(shortCaptionIndex)
                val category = cursor.getString(categoryIndex)
                val subcategory = cursor.getString(subcategoryIndex)
                val lastChapterId = cursor.getInt(lastChapterIdIndex)
                val lastChapterTitle = cursor.getString(lastChapterTitleIndex)
                val chapterUpdateTime = cursor.getLong(chapterUpdateTimeIndex)
                val voteNumber = cursor.getInt(voteNumberIndex)
                val readNumber = cursor.getInt(readNumberIndex)
                val status = cursor.getInt(statusIndex)
                val label = cursor.getString(labelIndex)
                val tags = cursor.getString(tagsIndex)
                val wordCount = cursor.getInt(wordCountIndex)
                val sectionId = cursor.getInt(sectionIdIndex)
                val entireSubscribe = cursor.getInt(entireSubscribeIndex) != 0
                val bookUpdateTime = cursor.getLong(bookUpdateTimeIndex)
                val chapterLatestUpdate = cursor.getLong(chapterLatestUpdateIndex)
                val evaluation = cursor.getString(evaluationIndex)
                val bookUpdateState = cursor.getInt(bookUpdateStateIndex) != 0
                val score = cursor.getFloat(scoreIndex)
                val bookTag = cursor.getString(bookTagIndex)
                val createTime = cursor.getLong(createTimeIndex)
                val copyright = cursor.getString(copyrightIndex)
                val isOriginal = cursor.getInt(isOriginalIndex)
                val ageClass = cursor.getString(ageClassIndex)
                val authorHomeLink = cursor.getString(authorHomeLinkIndex)
                val totalPv = cursor.getString(totalPvIndex)
                val vipBookLabel = cursor.getInt(vipBookLabelIndex)
                val bookVip = cursor.getInt(bookVipIndex)
                val isVipPreempt = cursor.getInt(isVipPreemptIndex)
                val isShortStory = cursor.getInt(isShortStoryIndex) != 0
                // Cover is null only when both image columns are NULL. One present gives a
                // BookBadge with the other side null, e.g. vert 'a.jpg' and horz NULL gives
                // BookBadge('a.jpg', null).
                val cover = if (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) {
                    null
                } else {
                    val vert = if (cursor.isNull(vertIndex)) null else cursor.getString(vertIndex)
                    val horz = if (cursor.isNull(horzIndex)) null else cursor.getString(horzIndex)
                    BookBadge(vert, horz)
                }
                // These arguments are positional. Two swapped columns of the same type would still
                // compile, so their order must follow BookEntity's constructor exactly.
                val book = BookEntity(
                    bookId, name, chapterCount, authorName, authorId, cover, caption, shortCaption, category,
                    subcategory, lastChapterId, lastChapterTitle, chapterUpdateTime, voteNumber, readNumber, status,
                    label, tags, wordCount, sectionId, entireSubscribe, bookUpdateTime, chapterLatestUpdate,
                    evaluation, bookUpdateState, score, bookTag, createTime, copyright, isOriginal, ageClass,
                    authorHomeLink, totalPv, vipBookLabel, bookVip, isVipPreempt, isShortStory
                )
                rows.add(
                    ExtendBookEntity(
                        book, extendBookId, chapterId, chapterPosition, indexPosition, chapterTitle, readTime,
                        favorite, autoSubscribe, favTime, isGive, uid, badgeText, badgeColor, firstChapterId
                    )
                )
            }
            rows
        } finally {
            cursor.close()
            query.release()
        }

        // Local-only books come first, then cloud-only shelves, then books found in both
        val shelves = ArrayList<BookShelfEntity>()
        // Each filter scans the whole of the other list with firstOrNull, so every grouping costs
        // local-count times cloud-count comparisons.
        val syncedBooks = extendBooks.filter { extendBook ->
            could.firstOrNull { extendBook.bookId == it.bookId } != null
        }
        // A book found in both lists is rebuilt from the local row. The cloud entry for it is
        // dropped, along with its folderName and top.
        val syncedShelves = syncedBooks.map { extendBook ->
            val book = extendBook.book
            val bookId = extendBook.bookId
            BookShelfEntity(
                userId, book.sectionId, book.status, book.bookUpdateTime, book.chapterCount, book.lastChapterId,
                book.lastChapterTitle, extendBook.isGive, bookId, book.name, book.subcategory, book.cover,
                extendBook.badgeText, extendBook.badgeColor, bookId.toString(), "", 0.0f, 0.0f, 0,
                extendBook.favTime, extendBook.book.bookUpdateState
            )
        }
        // Cloud entries with no local favorite are kept as given, folderName and top included.
        // Only their userId and order are overwritten when they are saved.
        val cloudOnlyShelves = could.filter { shelf ->
            extendBooks.firstOrNull { shelf.bookId == it.bookId } == null
        }
        val localOnlyBooks = extendBooks.filter { extendBook ->
            could.firstOrNull { extendBook.bookId == it.bookId } == null
        }
        val localOnlyShelves = localOnlyBooks.map { extendBook ->
            val book = extendBook.book
            val bookId = extendBook.bookId
            // Positional fields: tId is the book id string, folderName is empty, orderFile and
            // order are 0.0 (order is replaced on save), top is 0, and favTime becomes createTime.
            BookShelfEntity(
                userId, book.sectionId, book.status, book.bookUpdateTime, book.chapterCount, book.lastChapterId,
                book.lastChapterTitle, extendBook.isGive, bookId, book.name, book.subcategory, book.cover,
                extendBook.badgeText, extendBook.badgeColor, bookId.toString(), "", 0.0f, 0.0f, 0,
                extendBook.favTime, extendBook.book.bookUpdateState
            )
        }
        shelves.addAll(localOnlyShelves)
        shelves.addAll(cloudOnlyShelves)
        shelves.addAll(syncedShelves)
        // getLastOrder can yield null, and then 0 is the base. The base is read now, when the
        // method is called, not when the Single is subscribed. Example: a base of 5 with three
        // merged entries gives orders 6.0, 7.0 and 8.0, in merged-list order.
        val lastOrder = db.appDatabase.bookShelfDao().getLastOrder(userId) ?: 0
        // Single.just holds the list that is already built. doOnSuccess repeats the inserts for
        // every subscription, and nothing is written if the Single is never subscribed.
        return Single.just(shelves)
            .doOnSuccess {
                val bookShelfDao = db.appDatabase.bookShelfDao()
                shelves.forEachIndexed { index, shelf ->
                    shelf.userId = userId
                    // userId is forced as well, so cloud entries are stored under this user
                    // whatever they carried.
                    shelf.order = (lastOrder + index + 1).toFloat()
                    bookShelfDao.insert(shelf)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Deletes the user's records of the book's VIP chapters opened while locked (chapter_record);
     * the chapters were bought, so they are locked no more.
     */
    fun deleteBookRecord(userId: Int, bookId: Int) {
        val database = db.appDatabase
        database.assertNotSuspendingTransaction()
        // Compiles a new statement on each call instead of using a DAO method. runInTransaction
        // commits when the block returns and rolls back if it throws, and the finally closes the
        // statement in both cases.
        database.runInTransaction {
            val statement = database.compileStatement("delete from chapter_record where userId=? and bookId=?")
            try {
                statement.bindLong(1, userId.toLong())
                statement.bindLong(2, bookId.toLong())
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Binds id to the history DAO's shared delete statement. Release sits in the outer finally, so
     * the shared statement is handed back to the DAO even when the delete or the transaction
     * throws.
     */
    fun deleteHistory(id: Int) {
        val historyDao = db.appDatabase.historyDao()
        historyDao.database.assertNotSuspendingTransaction()
        val statement = historyDao.deleteStatement.acquire()
        statement.bindLong(1, id.toLong())
        try {
            historyDao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                historyDao.database.setTransactionSuccessful()
            } finally {
                historyDao.database.endTransaction()
            }
        } finally {
            historyDao.deleteStatement.release(statement)
        }
    }

    /** The stored order of sku on channel goes once its purchase is completed (or given up). */
    fun deleteByChannel(sku: String, channel: String) = deletePurchase(sku, channel)

    /**
     * Runs the same delete as deleteByChannel; nothing is updated.
     */
    fun updateSku(skuId: String, channel: String) = deletePurchase(skuId, channel)

    /**
     * skuId and channel fill the statement's first and second parameters. When no row matches,
     * executeUpdateDelete returns 0, the result is discarded and the transaction still commits.
     */
    fun deletePurchase(skuId: String, channel: String) {
        val purchaseDao = db.appDatabase.purchaseDao()
        purchaseDao.database.assertNotSuspendingTransaction()
        val statement = purchaseDao.deleteStatement.acquire()
        statement.bindString(1, skuId)
        statement.bindString(2, channel)
        try {
            purchaseDao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                purchaseDao.database.setTransactionSuccessful()
            } finally {
                purchaseDao.database.endTransaction()
            }
        } finally {
            purchaseDao.deleteStatement.release(statement)
        }
    }

    /**
     * Emits the user's auto-subscribe books, most recently read first, and emits again whenever
     * the library table changes. Each id is looked up with bookDao.getItem, one query per book,
     * and ids with no stored book are dropped by mapNotNull. A change to the books alone causes no
     * new emission, because only library is observed.
     */
    fun getAutoSubscribeBooks(userId: Int): Flowable<List<BookEntity>> {
        val appDatabase = db.appDatabase
        val bookDao = appDatabase.bookDao()
        val libraryDao = appDatabase.libraryDao()
        val query = RoomSQLiteQuery.acquire(
            "select bookId from library where autoSubscribe!=0 and uid=? order by readTime desc", 1
        )
        query.bindLong(1, userId.toLong())
        // RxRoom reruns LibraryQueryTask each time Room's invalidation tracker reports a write to
        // a listed table.
        val bookIds = RxRoom.createFlowable(
            libraryDao.__db as RoomDatabase, arrayOf("library"), LibraryQueryTask(libraryDao, query, 1)
        )
        return bookIds.map { ids: List<Int> -> ids.mapNotNull { bookDao.getItem(it) } }
    }

    /**
     * Never returns null. When the user has no library row for the book, it returns a new
     * BookLibraryEntity built from bookId alone, and that entity is not saved.
     */
    fun getLibraryItem(userId: Int, bookId: Int): BookLibraryEntity {
        val libraryItem = db.appDatabase.libraryDao().getLibraryItem(userId, bookId)
        return libraryItem ?: BookLibraryEntity(bookId)
    }

    /**
     * Reads folderName from the user's top-2 row, the folder row written by createDefaultFolder.
     * Returns an empty string when there is no such row or its folderName is NULL. If several rows
     * match, only the first is read.
     */
    fun getDefaultFolderName(userId: Int): String {
        val bookShelfDao = db.appDatabase.bookShelfDao()
        val query = RoomSQLiteQuery.acquire("select folderName from book_shelf where userId=? and top == 2", 1)
        query.bindLong(1, userId.toLong())
        val database = bookShelfDao.database as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false)
        val folderName = try {
            // moveToFirst is false on an empty cursor, which covers a user with no folder row.
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
            cursor.close()
            query.release()
        }
        return folderName ?: ""
    }

    /** The name of the user's top (default) shelf folder. */
    fun getTopFolderName(userId: Int): String = getDefaultFolderName(userId)

    /**
     * Finds the same top-2 row as getDefaultFolderName, but maps it to a whole BookShelfEntity, or
     * to null when the user has none.
     */
    fun getDefaultFolder(userId: Int): BookShelfEntity? {
        val bookShelfDao = db.appDatabase.bookShelfDao()
        val query = RoomSQLiteQuery.acquire("select * from book_shelf where userId=? and top == 2", 1)
        query.bindLong(1, userId.toLong())
        val database = bookShelfDao.database as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false)
        // Whichever branch yields the value, the finally still closes the cursor and releases the
        // query before the method returns.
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
            // order is an SQL keyword, but here it is only looked up as a cursor column name, so
            // it needs no quoting.
            val orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order")
            val topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top")
            val createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
            val bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState")
            val vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert")
            val horzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "horz")
            // Only the first row is mapped; any further top-2 rows for the user are ignored.
            if (cursor.moveToFirst()) {
                val shelfUserId = cursor.getInt(userIdIndex)
                val sectionId = cursor.getInt(sectionIdIndex)
                val bookStatus = cursor.getInt(bookStatusIndex)
                val bookUpdate = cursor.getLong(bookUpdateIndex)
                val bookChapters = cursor.getInt(bookChaptersIndex)
                val lastChapterId = cursor.getInt(lastChapterIdIndex)
                val lastChapterTitle = cursor.getString(lastChapterTitleIndex)
                val isGive = cursor.getInt(isGiveIndex)
                val bookId = cursor.getInt(bookIdIndex)
                val bookName = cursor.getString(bookNameIndex)
                val subClassName = cursor.getString(subClassNameIndex)
                val badgeText = cursor.getString(badgeTextIndex)
                val badgeColor = cursor.getString(badgeColorIndex)
                val tId = cursor.getString(tIdIndex)
                val folderName = cursor.getString(folderNameIndex)
                val orderFile = cursor.getFloat(orderFileIndex)
                val order = cursor.getFloat(orderIndex)
                val top = cursor.getInt(topIndex)
                val createTime = cursor.getLong(createTimeIndex)
                val bookUpdateState = cursor.getInt(bookUpdateStateIndex) != 0
                val cover = if (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) {
                    null
                } else {
                    val vert = if (cursor.isNull(vertIndex)) null else cursor.getString(vertIndex)
                    val horz = if (!cursor.isNull(horzIndex)) cursor.getString(horzIndex) else null
                    BookBadge(vert, horz)
                }
                BookShelfEntity(
                    shelfUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle,
                    isGive, bookId, bookName, subClassName, cover, badgeText, badgeColor, tId, folderName,
                    orderFile, order, top, createTime, bookUpdateState
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * The current user is the row with a non-NULL token and the latest lastLoginTime. A row whose
     * token is NULL never counts, however recent its login.
     */
    fun rxCurrentUser(): Flowable<User> {
        val userDao = db.appDatabase.userDao()
        val query = RoomSQLiteQuery.acquire(
            "select * from user where token is not NULL order by lastLoginTime desc limit 1", 0
        )
        // Room reruns the query on any write to the user table, including writes to other rows, so
        // subscribers can receive the same user again.
        return RxRoom.createFlowable(userDao.database, arrayOf("user"), UserQueryTask(userDao, query, 1)).map { it as User }
    }

    /**
     * Same filter and order as rxCurrentUser, but selects only the uid.
     */
    fun rxUserIdChanged(): Flowable<Int> {
        val userDao = db.appDatabase.userDao()
        val query = RoomSQLiteQuery.acquire(
            "select user.uid from user where token is not NULL order by lastLoginTime desc limit 1", 0
        )
        val userIds = RxRoom.createFlowable(userDao.database, arrayOf("user"), UserQueryTask(userDao, query, 2))
        // Maps an empty result to 0, and distinctUntilChanged drops repeats. Example: the query
        // returns uid 12 and 12 is emitted; an unrelated user-table write returns 12 again and is
        // dropped; no row with a token left returns an empty list, so 0 is emitted.
        return userIds
            .map { ids -> (ids as List<*>).firstOrNull() as Int? ?: 0 }
            .distinctUntilChanged()
    }

    /**
     * Stores the user, then deletes that uid's rows through the library, chapter record, bookmark
     * and read record DAOs, runs the library DAO's clearStatement, and broadcasts. Each step
     * commits in its own transaction, so if a later step throws, the earlier ones stay committed
     * and no broadcast is sent.
     */
    fun saveUser(user: User) {
        val appDatabase = db.appDatabase
        val userDao = appDatabase.userDao()
        userDao.database.beginTransaction()
        try {
            UserDaoImpl.insertOrUpdate(userDao, user)
            userDao.database.setTransactionSuccessful()
        } finally {
            userDao.database.endTransaction()
        }
        // Converted once for bindLong and reused by the four uid-bound deletes below.
        val uid = user.uid.toLong()

        val libraryDao = appDatabase.libraryDao()
        val libraryDatabase = libraryDao.__db as RoomDatabase
        libraryDatabase.assertNotSuspendingTransaction()
        val libraryStatement = libraryDao.deleteByUidStatement
        val deleteLibrary = libraryStatement.acquire()
        deleteLibrary.bindLong(1, uid)
        try {
            libraryDatabase.beginTransaction()
            try {
                deleteLibrary.executeUpdateDelete()
                libraryDatabase.setTransactionSuccessful()
            } finally {
                libraryDatabase.endTransaction()
            }
        } finally {
            libraryStatement.release(deleteLibrary)
        }

        val clearLibraryDao = appDatabase.libraryDao()
        val clearDatabase = clearLibraryDao.__db as RoomDatabase
        clearDatabase.assertNotSuspendingTransaction()
        val clearStatement = clearLibraryDao.clearStatement
        // This statement gets no bound parameter, so its delete does not depend on the uid.
        val clearLibrary = clearStatement.acquire()
        try {
            clearDatabase.beginTransaction()
            try {
                clearLibrary.executeUpdateDelete()
                clearDatabase.setTransactionSuccessful()
            } finally {
                clearDatabase.endTransaction()
            }
        } finally {
            clearStatement.release(clearLibrary)
        }

        val chapterRecordDao = appDatabase.chapterRecordDao()
        val chapterRecordDatabase = chapterRecordDao.database
        chapterRecordDatabase.assertNotSuspendingTransaction()
        val chapterRecordStatement = chapterRecordDao.deleteByUidStatement
        val deleteChapterRecords = chapterRecordStatement.acquire()
        deleteChapterRecords.bindLong(1, uid)
        try {
            chapterRecordDatabase.beginTransaction()
            try {
                deleteChapterRecords.executeUpdateDelete()
                chapterRecordDatabase.setTransactionSuccessful()
            } finally {
                chapterRecordDatabase.endTransaction()
            }
        } finally {
            chapterRecordStatement.release(deleteChapterRecords)
        }

        val bookmarkDao = appDatabase.bookmarkDao()
        bookmarkDao.database.assertNotSuspendingTransaction()
        val deleteBookmarks = bookmarkDao.deleteByUidStatement.acquire()
        deleteBookmarks.bindLong(1, uid)
        try {
            bookmarkDao.database.beginTransaction()
            try {
                deleteBookmarks.executeUpdateDelete()
                bookmarkDao.database.setTransactionSuccessful()
            } finally {
                bookmarkDao.database.endTransaction()
            }
        } finally {
            bookmarkDao.deleteByUidStatement.release(deleteBookmarks)
        }

        val readRecordDao = appDatabase.readRecordDao()
        readRecordDao.database.assertNotSuspendingTransaction()
        val deleteReadRecords = readRecordDao.deleteByUidStatement.acquire()
        deleteReadRecords.bindLong(1, uid)
        try {
            readRecordDao.database.beginTransaction()
            try {
                deleteReadRecords.executeUpdateDelete()
                readRecordDao.database.setTransactionSuccessful()
            } finally {
                readRecordDao.database.endTransaction()
            }
        } finally {
            readRecordDao.deleteByUidStatement.release(deleteReadRecords)
        }
        // Every sign-in (email code, SDK sign-ins) saves its user here: the screens and the
        // application's AppBroadcastReceiver(0) hear of it and refresh the signed-in user's data.
        LocalBroadcastManager.getInstance(db.context).sendBroadcast(Intent("elritix.intent.action.USER_LOGIN"))
    }

    /**
     * Writes book with bookUpdateTime set to now in epoch seconds. When a stored copy exists, its
     * chapterLatestUpdate is kept, and bookUpdateState can only be raised, never cleared. The two
     * existing-book branches return exactly the entity they wrote.
     */
    fun upsertBook(book: BookEntity): BookEntity {
        val appDatabase = db.appDatabase
        val oldBook = appDatabase.bookDao().getItem(book.bookId)
        if (oldBook == null) {
            appDatabase.bookDao().putItem(book.copy(bookUpdateTime = System.currentTimeMillis() / 1000L))
            return book
        } else {//老的存在
            if (book.chapterUpdateTime == oldBook.chapterUpdateTime &&
                book.copyright == oldBook.copyright
            ) {//章节没变
                val unchangedBook = book.copy(
                    bookUpdateTime = System.currentTimeMillis() / 1000L,
                    chapterLatestUpdate = oldBook.chapterLatestUpdate,
                    bookUpdateState = oldBook.bookUpdateState
                )
                appDatabase.bookDao().putItem(unchangedBook)
                return unchangedBook
            } else {
                // A new chapter needs both a later chapterUpdateTime and a different
                // lastChapterId. Example: stored 100/50 against incoming 120/51 gives true;
                // incoming 120/50 gives false; incoming 90 gives false whatever the id.
                val chapterUpdate =
                    (book.chapterUpdateTime > oldBook.chapterUpdateTime) &&
                            (book.lastChapterId != oldBook.lastChapterId)

                // Example: stored true with no new chapter stays true, so this method never turns
                // the flag from true to false.
                val bookUpdateState =
                    chapterUpdate || oldBook.bookUpdateState
                val bookEntity = book.copy(
                    bookUpdateTime = System.currentTimeMillis() / 1000L,
                    chapterLatestUpdate = oldBook.chapterLatestUpdate, // 尽量保留老获取时间
                    bookUpdateState = bookUpdateState // 如果之前更新过了，不覆盖
                )
                appDatabase.bookDao().putItem(bookEntity)
                return bookEntity
            }
        }
    }

    fun saveBooks(books: ArrayList<BookEntity>, overwrite: Boolean) {
        // All books are written in one transaction, so a failure stores none of them.
        val bookDao = db.appDatabase.bookDao()
        val database = bookDao.__db
        database.beginTransaction()
        try {
            BookDao.upsertBooks(bookDao, books, overwrite)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Replaces the user's subscription rows for the book with a single whole-book row. The delete
     * commits in its own transaction before the insert runs, so if the insert throws, the book is
     * left with no subscription rows at all.
     */
    fun saveEntireSubscribe(bookId: Int, userId: Int) {
        val chapterSubscribeDao = db.appDatabase.chapterSubscribeDao()
        chapterSubscribeDao.database.assertNotSuspendingTransaction()
        val statement = chapterSubscribeDao.deleteStatement.acquire()
        statement.bindLong(1, userId.toLong())
        statement.bindLong(2, bookId.toLong())
        try {
            chapterSubscribeDao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                chapterSubscribeDao.database.setTransactionSuccessful()
            } finally {
                chapterSubscribeDao.database.endTransaction()
            }
        } finally {
            chapterSubscribeDao.deleteStatement.release(statement)
        }
        // Chapter id 0 marks the whole book
        chapterSubscribeDao.insert(ChapterSubscribeEntity(userId, 0, bookId, true))
    }

    /**
     * Builds one row per chapter id, each with false in the last field, which the whole-book row
     * sets true. All rows go in one transaction, so the batch is stored whole or not at all. An
     * empty array commits an empty transaction.
     */
    fun saveChapterSubscribes(ids: IntArray, bookId: Int, userId: Int) {
        val subscribes = ArrayList<ChapterSubscribeEntity>(ids.size)
        for (chapterId in ids) {
            subscribes.add(ChapterSubscribeEntity(userId, chapterId, bookId, false))
        }
        val chapterSubscribeDao = db.appDatabase.chapterSubscribeDao()
        chapterSubscribeDao.database.assertNotSuspendingTransaction()
        chapterSubscribeDao.database.beginTransaction()
        try {
            chapterSubscribeDao.insertionAdapter.insert(subscribes)
            chapterSubscribeDao.database.setTransactionSuccessful()
        } finally {
            chapterSubscribeDao.database.endTransaction()
        }
    }

    /**
     * Writes the top-2 row that getDefaultFolder and getDefaultFolderName look up, with tId and
     * folderName set to the same fixed label. Its order values of 0.0 sit below the
     * maximum-plus-one values that addBookToShelf gives. No existing folder row is checked for
     * before the insert.
     */
    fun createDefaultFolder(userId: Int) {
        val bookShelfDao = db.appDatabase.bookShelfDao()
        val createTime = System.currentTimeMillis() / 1000
        bookShelfDao.insert(
            BookShelfEntity(
                userId = userId,
                tId = "我的書架",
                folderName = "我的書架",
                orderFile = 0.0f,
                order = 0.0f,
                top = 2,
                createTime = createTime
            )
        )
    }

    /**
     * Unlike bookShelfMigration, this saves the cloud list as given and forces only userId, so
     * each entry keeps its own order. The inserts run inside map on io, once for each
     * subscription.
     */
    fun updateBookShelfInfo(userId: Int, couldShelf: ArrayList<BookShelfEntity>): Single<ArrayList<BookShelfEntity>> {
        return Single.just(couldShelf)
            .map {
                val bookShelfDao = db.appDatabase.bookShelfDao()
                couldShelf.forEach { shelf ->
                    shelf.userId = userId
                    bookShelfDao.insert(shelf)
                }
                couldShelf
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Copies lastLoginTime, loginType and token from the stored current user into the passed user,
     * changing that object, before the update. The written row therefore keeps the fields
     * rxCurrentUser filters and sorts on. When there is no current user, nothing is written.
     */
    fun updateUser(user: User) {
        val userDao = db.appDatabase.userDao()
        val currentUser = userDao.getCurrentUser()
        if (currentUser != null) {
            user.lastLoginTime = currentUser.lastLoginTime
            user.loginType = currentUser.loginType
            user.token = currentUser.token
            userDao.update(user)
        }
    }

    /**
     * Read-modify-write on the current user row; only the VIP level and expiry change. When there
     * is no current user, nothing is written.
     */
    fun updateUserVip(userVipOwner: UserVipOwnerModel) {
        val userDao = db.appDatabase.userDao()
        val currentUser = userDao.getCurrentUser()
        if (currentUser != null) {
            currentUser.vipLevel = userVipOwner.vipLevel
            currentUser.vipExpiredTime = userVipOwner.expiryTime
            userDao.update(currentUser)
        }
    }

    /**
     * voucher goes into dedicatedPremium. saveBalance passes its bonus argument here, so bonus
     * ends up in dedicatedPremium. When there is no current user, nothing is written.
     */
    fun updateUserBalance(coin: Int, premium: Int, voucher: Int) {
        val userDao = db.appDatabase.userDao()
        val currentUser = userDao.getCurrentUser()
        if (currentUser != null) {
            currentUser.coin = coin
            currentUser.premium = premium
            currentUser.dedicatedPremium = voucher
            userDao.update(currentUser)
        }
    }

    /**
     * Only sets hasRecharged to true. Nothing in this class sets it back to false.
     */
    fun markRecharged() {
        val userDao = db.appDatabase.userDao()
        val currentUser = userDao.getCurrentUser()
        if (currentUser != null) {
            currentUser.hasRecharged = true
            userDao.update(currentUser)
        }
    }
}
