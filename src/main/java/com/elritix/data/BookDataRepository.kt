/*
 * Serves the current user's books, library, reading history and chapters by combining the app
 * database, the per-book catalog and chapter caches under preferences.cache, and the network
 * service, all reached through coreStore. Reads usually try the local copy first and go to the
 * server on a miss or when forced, writing server results back locally. Sync calls turn pending
 * shelf and history operations into requests and store what the server returns. Each method reads
 * coreStore.userId when it runs, so it acts on whichever user is current at that moment. Some
 * calls block the calling thread: addBookToLibrary waits on a network request through refreshBook,
 * and the raw SQL methods run synchronous transactions.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import com.elritix.common.transform.RxStore
import com.elritix.common.transform.CompletableTransform
import com.elritix.common.transform.SingleComposeTransformer
import com.elritix.data.network.ChapterMapper
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.network.request.ReportInfoModel
import com.elritix.data.network.request.ShelfSyncModel

import app.book.dao.toBookSubscription

import app.book.entity.BookLibraryEntity
import entity.BookReadRecord

import io.reactivex.Completable
import io.reactivex.Maybe
import app.book.dao.toBook
import app.book.dao.toChapterDetail
import app.book.dao.toChapter
import com.elritix.data.database.*
import mapper.toMessage
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import loader.BookLoader

import app.model.BookExtension
import model.HistoryOperation
import model.ShelfOperation

import com.elritix.data.BookRepository

/**
 * Keeps no state of its own; every DAO, cache and service is looked up through coreStore on each
 * call.
 */
class BookDataRepository(override val coreStore: CoreStore) : BookRepository {
    /**
     * Returns at most 50 history entries for the current user, a limit passed to the DAO, and maps
     * each one with transform.
     */
    override fun getBookHistorys() =
        coreStore.database.local.appDatabase.getExtendBookDao().getBookHistory(coreStore.userId, 50)
            .map { it.map { item -> item.transform() } }

    override fun getBookLibrary() =
        coreStore.database.local.appDatabase.getExtendBookDao().getBookLibrary(coreStore.userId)
            .map { it.map { item -> item.transform() } }

    /**
     * Gives one pending shelf operation per book: distinctBy keeps the first row the DAO returns
     * for each bookId, so the DAO's order decides which op survives. A null row id becomes 0.
     */
    override val shelfOps: List<ShelfOperation>
        get() {
            val uid = coreStore.userId
            return coreStore.database.local.appDatabase.getShelfOpDao().getItems(uid)
                .distinctBy { it.bookId }
                .map { entity ->
                    ShelfOperation().apply {
                        id = entity.id ?: 0L
                        bookId = entity.bookId
                        op = entity.op
                    }
                }
        }

    /**
     * Deduplicated by bookId in the same way as shelfOps, keeping the first read record op per
     * book; a null id becomes 0.
     */
    override val historyOps: List<HistoryOperation>
        get() {
            val uid = coreStore.userId
            return coreStore.database.local.appDatabase.getReadRecordDao().getReadRecordOps(uid)
                .distinctBy { it.bookId }
                .map { HistoryOperation(it.id ?: 0L, it.bookId, it.chapterId, it.readTime) }
        }

    /**
     * The server's reply is discarded, and on success the stream emits the same ids that were
     * sent, as a List. A failed request errors instead, so callers only see ids the server
     * accepted.
     */
    override fun saveCloudHistory(books: ArrayList<String>) =
        coreStore.networkApi.service.saveBookHistory(HistoryCloudSave(books.toTypedArray()))
            .flatMap { Single.just(books) }
            .map { it.toList() }

    override fun deleteCloudHistory(books: List<String>) =
        coreStore.networkApi.service.deleteBookHistory(HistoryCloudDelete(books.toTypedArray()))
            .map { it.toMessage() }

    /**
     * Each book the server returns is added to the local library inside map, before the list is
     * transformed. Because addBookToLibrary may call refreshBook, this can block on a network
     * request for every book not yet in the book table.
     */
    override fun pullCloudShelf(save: IntArray, del: IntArray) =
        m0_2.k(coreStore.networkApi.service.pullCloudShelf(ShelfSyncModel(save, del)))
            .map { shelf ->
                shelf.forEach { addBookToLibrary(it.bookId) }
                shelf.map { item -> item.transform() }
            }

    /**
     * Every page fetched is also stored as local read records for the current user, each with
     * record id 0. An empty page writes nothing, and the response is emitted unchanged.
     */
    override fun pullCloudHistory(
        page: Int,
        sort: String,
        method: String
    ) = m0_2.k(coreStore.networkApi.service.pullReadLog(sort, page, method))
        .map {
            val user = coreStore.userId
            if (it.data.isNotEmpty()) {
                coreStore.database.local.appDatabase.getReadRecordDao().saveRead(
                    it.data.map { rec ->
                        BookReadRecord(
                            0,
                            user,
                            rec.bookId,
                            rec.chapterId,
                            rec.readTime.toInt()
                        )
                    }.toTypedArray()
                )
            }
            it
        }

    /**
     * Unlike pullCloudShelf, the ShelfSyncModel gets a third argument of 1 here. The response body
     * is dropped and only completion or error reaches the caller.
     */
    override fun pushCloudShelf(save: IntArray, del: IntArray): Completable {
        return coreStore.networkApi.service.pushCloudShelf(ShelfSyncModel(save, del, 1)).ignoreElement()
    }

    override fun clearHistoryOps() {
        coreStore.database.local.appDatabase.getReadRecordDao().clearReadRecordOps(coreStore.userId)
    }

    /**
     * First makes sure the book row exists, since the shelf joins on it; refreshBook blocks and
     * ignores failure. It then inserts a favorite library row or touches the existing one, and
     * finally saves library setting 0.
     */
    override fun addBookToLibrary(bookId: Int) {
        val uid = coreStore.userId
        val appDatabase = coreStore.database.local.appDatabase
        if (appDatabase.bookDao().getItem(bookId) == null) refreshBook(bookId)
        val item = appDatabase.getBookLibraryDao().getLibraryItem(uid, bookId)
        if (item == null) {
            val bookLibraryBean = BookLibraryEntity().apply {
                this.bookId = bookId
                this.favorite = true
                this.uid = uid
                // The time is stored in whole seconds, so 12_345 ms becomes 12.
                this.readTime = System.currentTimeMillis() / 1000
            }
            appDatabase.getBookLibraryDao().saveLibraryItem(bookLibraryBean)
        } else {
            // The row's own stored readTime is passed back, so an existing row keeps its time and
            // is not moved to now.
            appDatabase.getBookLibraryDao().updateReadTime(uid, bookId, item.readTime)
        }
        coreStore.database.saveLibrarySetting(uid, bookId, 0)
    }

    override fun restoreBookToLibrary(bookId: Int) {
        val uid = coreStore.userId
        // The library setting is saved as 1 here and as 0 in addBookToLibrary, and it is written
        // before the row is re-added.
        coreStore.database.saveLibrarySetting(uid, bookId, 1)
        coreStore.database.local.appDatabase
            .getBookLibraryDao().addBookToLibrary(uid, bookId)
    }

    override fun removeFromLibrary(bookId: Int) {
        val uid = coreStore.userId
        // Records chapter -1 and time -1 for the book before its library row is removed.
        coreStore.database.saveReadRecord(uid, bookId, -1, -1)
        coreStore.database.local.appDatabase
            .getBookLibraryDao().removeBookFromLibrary(uid, bookId)
    }

    override fun deleteShelfItem(bookId: Int) {
        coreStore.database.local.appDatabase.getShelfOpDao().deleteItem(coreStore.userId, bookId)
    }

    override fun setBookAutoSubscribe(bookId: Int, enable: Boolean) {
        val uid = coreStore.userId
        val dao = coreStore.database.local.appDatabase.getBookLibraryDao()
        // Update the existing library row, or insert one carrying only the auto-subscribe flag.
        if (dao.getLibraryItem(uid, bookId) != null) {
            dao.updateAutoSubscribe(enable, bookId, uid)
        } else {
            // Every field other than bookId, autoSubscribe and uid takes the constructor default.
            dao.saveLibraryItem(BookLibraryEntity(bookId = bookId, autoSubscribe = enable, uid = uid))
        }
    }

    /**
     * The book's catalog, every chapter in order: from the book's catalog cache unless refresh or
     * nothing is cached, else from the server, whose catalog is then cached; a failed request falls
     * back to the cached catalog.
     */
    override fun setAutoSubscribeAsync(bookId: Int, refresh: Boolean): Single<List<app.model.Chapter>> = Single.defer {
        // Single.defer makes the cache read happen at subscription time, so each subscriber sees
        // the cache as it is then rather than when the method was called.
        val cache = coreStore.preferences.cache
        val adapter = cache.moshi().adapter(com.elritix.data.network.model.SimpleBookCatalogModel::class.java)
        val cached = cache.catalogCache(bookId).decodeString("catalog")?.let { adapter.fromJson(it) }
        // A missing key, unparseable JSON that yields null, or a null list all give an empty list,
        // and an empty list counts as nothing cached.
        val cachedChapters = cached?.list.orEmpty().map { it.toChapter(bookId) }
        if (!refresh && cachedChapters.isNotEmpty()) {
            Single.just(cachedChapters)
        } else {
            m0_2.k(coreStore.networkApi.service.getSimpleChapterCatalog(bookId, 0, null))
                .map { catalog ->
                    cache.catalogCache(bookId).encode("catalog", adapter.toJson(catalog))
                    catalog.list.map { it.toChapter(bookId) }
                }
                .onErrorResumeNext { error: Throwable ->
                    if (cachedChapters.isNotEmpty()) Single.just(cachedChapters) else Single.error(error)
                }
        }
    }

    /**
     * Runs the blocking DAO work on the io scheduler. It emits true whenever setBookAutoSubscribe
     * returns, and a DAO exception becomes an error instead.
     */
    fun saveAutoSubscribeAsync(bookId: Int, enable: Boolean): Single<Boolean> {
        return Single.fromCallable {
            setBookAutoSubscribe(bookId, enable)
            true
        }.subscribeOn(Schedulers.io())
    }

    /**
     * If the source completes without a value, an empty list is emitted in its place.
     */
    override fun getAutoSubscribe() =
        coreStore.database.getAutoSubscribeBooks(coreStore.userId)
            .map { it.toList() }
            .defaultIfEmpty(emptyList())

    override fun getReadLog(bookId: Int) =
        m0_2.k(coreStore.networkApi.service.getReadLog(bookId))
            .map { it.transform() }

    /**
     * Maybe.fromCallable completes empty when the DAO returns null. A book with no library row
     * therefore gets a default BookExtension carrying the user id and fixed zero, empty and false
     * fields.
     */
    override fun getBookExtension(bookId: Int) =
        Maybe.fromCallable<BookLibraryEntity> { coreStore.database.local.appDatabase.getBookLibraryDao().getLibraryItem(coreStore.userId, bookId) }
            .map { it.transform() }
            .defaultIfEmpty(
                BookExtension(bookId, 0, 0, 0, "", 0L, false, false, coreStore.userId, false, "", "", 4608, 0)
            )

    /**
     * The loaded book is stored before it is paired with its library row, and that row may be
     * null.
     */
    override fun getBookAndExtension(bookId: Int) =
        BookLoader.load(this, bookId).map {
            storeBook(it)
            it to coreStore.database.local.appDatabase.getBookLibraryDao()
                .getLibraryItem(coreStore.userId, bookId)
        }

    /**
     * A user id of 0 or below gets an empty subscription model without any network call. Otherwise
     * the server's isAutoBuy flag, where 1 means on and any other value off, is copied into the
     * local library row, creating the row if needed, before mapping.
     */
    override fun getSubscriptionChapterIds(bookId: Int) =
        if (coreStore.userId <= 0) {
            Single.just(BookSubscriptionModel().toBookSubscription())
        } else {
            m0_2.k(coreStore.networkApi.service.getBookSubscription(bookId, true))
                .flatMap { model ->
                    Single.fromCallable {
                        setBookAutoSubscribe(bookId, model.isAutoBuy == 1)
                        model
                    }
                }
                .map { it.toBookSubscription() }
        }

    override fun getSubscriptionInfo(bookId: Int, chapterId: Int) =
        m0_2.k(coreStore.networkApi.service.getBookSubscriptionInfo(bookId, chapterId, true))
            .map { it.transform() }

    /**
     * With immediate set, every returned book is added to the library inside fromCallable, which
     * may block per book on refreshBook. Without it nothing is written locally.
     */
    override fun getBookBatchShelf(
        bookIds: IntArray,
        immediate: Boolean
    ) = coreStore.networkApi.getBookBatch(bookIds)
        .flatMap { shelf ->
            Single.fromCallable {
                if (immediate) {
                    shelf.forEach { addBookToLibrary(it.id) }
                }
                shelf
            }
        }
        .map { it.map { item -> item.toBook() } }
        .compose(SingleComposeTransformer())

    /**
     * Chapter cache keys are chapter ids stored as strings, which is how getChapter writes them.
     * Keys that are not numbers are skipped, and a null key set gives an empty list.
     */
    override fun getCachedChapterIds(bookId: Int) =
        RxStore.createFlowable("cached_chapter_ids") {
            coreStore.preferences.cache.chapterCache(bookId).allKeys()
                ?.mapNotNull { it.toIntOrNull() } ?: emptyList<Int>()
        }

    override fun getBatchSubscribeCount() =
        coreStore.networkApi.service.getBatchSubscribeCount()
            .map { it.transform() }
            .compose(SingleComposeTransformer())

    override fun getBatchSubscribeInfo(bookId: Int, chapterIds: IntArray) =
        coreStore.networkApi.service.getBatchSubscribeInfo(ChapterBatchModel(bookId, chapterIds))
            .map { it.transform() }
            .compose(SingleComposeTransformer())

    /**
     * coreStore.article runs on the io scheduler, and only the length of its result is sent as
     * words. The post happens only after that call succeeds.
     */
    override fun reportReadingTime(
        bookId: Int,
        chapterId: Int,
        flag: Boolean
    ) = Single.fromCallable { coreStore.article(bookId, chapterId, flag) }
        .subscribeOn(Schedulers.io())
        .compose(SingleComposeTransformer())
        .flatMap {
            coreStore.networkApi.service.postArticleReadingTime(
                ReportInfoModel(
                    bookId = bookId,
                    chapterId = chapterId,
                    words = it.length
                )
            )
        }

    /**
     * Calls the same endpoint as pullCloudHistory but with uid as the first argument, and stores
     * nothing locally.
     */
    override fun getUserReadLog(
        uid: String,
        page: Int,
        direction: String?
    ) = m0_2.k(coreStore.networkApi.service.pullReadLog(uid, page, direction))
        .map { it.transform() }

    /**
     * Empties both caches for the book, so the next catalog or chapter request goes to the server.
     */
    override fun clearCache(bookId: Int) {
        coreStore.preferences.cache.catalogCache(bookId).clearAll()
        coreStore.preferences.cache.chapterCache(bookId).clearAll()
    }

    override fun payBookSubscription(bookId: Int): Completable {
        return CompletableTransform.resolveErrors(
            coreStore.networkApi.service.payBookSubscription(bookId, 10).ignoreElement()
        )
    }

    /** The book's details from the server. */
    override fun getBook(bookId: Int): Single<app.model.Book> =
        m0_2.k(coreStore.networkApi.service.getBook(bookId)).map { it.toBook() }

    /** The book's first chapter, read from its catalogue: what the detail page shows to start reading. */
    override fun getChapterDetail(bookId: Int): Single<com.elritix.domain.model.ChapterDetail> =
        m0_2.k(coreStore.networkApi.service.getSimpleChapterCatalog(bookId, 0, null))
            .flatMap { catalog ->
                m0_2.k(coreStore.networkApi.service.getChapterDetail(bookId, catalog.list.first().id, 0))
            }
            .map { ChapterMapper(bookId)(it).toChapterDetail() }

    /** One vote for the book. */
    override fun praiseBook(bookId: Int): Completable =
        CompletableTransform.resolveErrors(coreStore.networkApi.service.voteBook2(bookId, 1).ignoreElement())

    /** Gives the book the reward prize; the answer carries the server's message. */
    override fun rewardBook(bookId: Int, prize: Int): Single<app.model.Message2> =
        m0_2.k(coreStore.networkApi.service.rewardBook2(bookId, prize)).map { app.model.Message2(it.code, it.desc) }

    /**
     * One chapter of the book: from the book's chapter cache unless force, else from the server,
     * which unlocks it when the book is set to auto-subscribe and, with checkLocked, sends a locked
     * chapter as its preview. An open chapter from the server is kept in the cache; price is what
     * unlocking it costs, actualUnlock whether this request unlocked it.
     */
    override fun getChapter(
        bookId: Int,
        chapterId: Int,
        force: Boolean,
        checkLocked: Boolean
    ): Single<com.elritix.domain.model.ChapterDetail> = Single.defer {
        // Deferred so that the cache lookup and the auto-subscribe read happen when the caller
        // subscribes.
        val cache = coreStore.preferences.cache
        val adapter = com.elritix.data.network.model.ChapterDetailModelJsonAdapter(cache.moshi())
        // force only skips reading the cache; a successful server answer is still written back to
        // it.
        val cached = if (force) null else cache.chapterCache(bookId).decodeString(chapterId.toString())?.let { adapter.fromJson(it) }
        if (cached != null) {
            Single.just(cached.toChapterDetail())
        } else {
            // A missing library row counts as auto-subscribe off.
            val autoSubscribe = coreStore.database.local.appDatabase.getBookLibraryDao()
                .getLibraryItem(coreStore.userId, bookId)?.autoSubscribe ?: false
            m0_2.k(coreStore.networkApi.getChapterNew(bookId, chapterId, autoSubscribe, checkLocked))
                .map { model ->
                    if (model.success == 1) {
                        cache.chapterCache(bookId).encode(chapterId.toString(), adapter.toJson(model.chapter))
                    }
                    // The cache holds only the chapter model, so a later cache hit returns the
                    // chapter without the price, actualUnlock and success values set here.
                    model.chapter.toChapterDetail().copy(price = model.realUnlockPrice, actualUnlock = model.actual == 1, success = model.success)
                }
        }
    }

    /**
     * Asks the server for the book afresh (blocking) and keeps its row in the book table, which
     * the shelf and the reading history join on; a failed request is dropped.
     */
    override fun refreshBook(bookId: Int) {
        // blockingAwait waits on the calling thread. onErrorComplete turns any failure into plain
        // completion, so the caller cannot tell whether the row was written.
        getBook(bookId).map { storeBook(it) }.ignoreElement().onErrorComplete().blockingAwait()
    }

    /**
     * Keeps where the user stopped reading the book (its library row: chapter, position in it,
     * chapter index, title and time) and a read record for the cloud history, when subscribed.
     */
    override fun saveReadLog(bookId: Int, chapterId: Int, chapterTitle: String, position: Int, index: Int): Completable =
        Completable.fromAction {
            val uid = coreStore.userId
            val readTime = System.currentTimeMillis() / 1000
            val dao = coreStore.database.local.appDatabase.getBookLibraryDao()
            // With no row yet, a new entity holding only bookId and uid is used, and copy then
            // fills in the reading position.
            val item = dao.getLibraryItem(uid, bookId) ?: BookLibraryEntity(bookId = bookId, uid = uid)
            dao.saveLibraryItem(
                item.copy(
                    chapterId = chapterId,
                    chapterPosition = position,
                    indexPosition = index,
                    chapterTitle = chapterTitle,
                    readTime = readTime
                )
            )
            // The seconds timestamp is narrowed to Int for the read record.
            coreStore.database.saveReadRecord(uid, bookId, chapterId, readTime.toInt())
        }

    /**
     * Adds seconds of reading to the user's total for the day of timestamp (server time, seconds),
     * and to the part of it not reported yet.
     */
    override fun saveReadingTime(timestamp: Int, seconds: Int) {
        // Integer division gives whole days since the epoch: 172_800 / 86400 = 2 and 172_799 gives
        // 1, so all seconds of one day land in one row.
        val day = timestamp / 86400
        val uid = coreStore.userId
        val database = coreStore.database.local.appDatabase
        // Throws when called from inside a suspending transaction, instead of starting a blocking
        // transaction there.
        database.assertNotSuspendingTransaction()
        database.runInTransaction {
            // insert or ignore creates the day's row with zero totals only if it is missing, so
            // the update below always has a row to add to. Both steps commit together in the
            // transaction.
            val insert = database.compileStatement(
                "insert or ignore into reading_statistic (date, userId, totalTimeSeconds, pendingTimeSeconds) values (?, ?, 0, 0)"
            )
            insert.bindLong(1, day.toLong())
            insert.bindLong(2, uid.toLong())
            insert.executeInsert()
            insert.close()
            val update = database.compileStatement(
                "update reading_statistic set totalTimeSeconds = totalTimeSeconds + ?," +
                    " pendingTimeSeconds = pendingTimeSeconds + ? where date = ? and userId = ?"
            )
            // The same seconds go into both columns. Adding 30 to a row holding 100 total and 20
            // pending gives 130 and 50.
            update.bindLong(1, seconds.toLong())
            update.bindLong(2, seconds.toLong())
            update.bindLong(3, day.toLong())
            update.bindLong(4, uid.toLong())
            update.executeUpdateDelete()
            update.close()
        }
    }

    /**
     * Takes the book out of the user's reading history (blocking): its library row goes unless the
     * book is on the shelf, where it stays.
     */
    override fun deleteReadLog(bookId: Int) {
        val database = coreStore.database.local.appDatabase
        database.assertNotSuspendingTransaction()
        database.runInTransaction {
            val statement = database.compileStatement("delete from library where uid=? and bookId=? and favorite=0")
            statement.bindLong(1, coreStore.userId.toLong())
            statement.bindLong(2, bookId.toLong())
            statement.executeUpdateDelete()
            statement.close()
        }
    }

    /** Deletes the user's read records of the book not yet sent to the cloud history (blocking). */
    override fun deleteReadRecord(bookId: Int) {
        val database = coreStore.database.local.appDatabase
        database.assertNotSuspendingTransaction()
        database.runInTransaction {
            // Removes every history_op row for the user and book, whatever its chapter; matching
            // no row is not an error.
            val statement = database.compileStatement("delete from history_op where userId=? and bookId=?")
            statement.bindLong(1, coreStore.userId.toLong())
            statement.bindLong(2, bookId.toLong())
            statement.executeUpdateDelete()
            statement.close()
        }
    }

    /**
     * The books the user has set to auto-subscribe, most recently read first, each read from the
     * server; the stream ends after the last one.
     */
    fun getAutoSubscribeBooks(): io.reactivex.Flowable<app.model.Book> {
        // The id query runs at subscription and reads the current user then. use closes the cursor
        // even if reading it throws.
        val books = io.reactivex.Flowable.defer {
            val cursor = coreStore.database.local.appDatabase.query(
                "select bookId from library where autoSubscribe!=0 and uid=? order by readTime desc",
                arrayOf<Any>(coreStore.userId)
            )
            val ids = ArrayList<Int>()
            cursor.use { while (it.moveToNext()) ids.add(it.getInt(0)) }
            io.reactivex.Flowable.fromIterable(ids)
        }.concatMapSingle { getBook(it) }
        // The identity Function passes each book through unchanged.
        return io.reactivex.internal.operators.flowable.FlowableMap(
            books,
            io.reactivex.functions.Function<app.model.Book, app.model.Book> { it },
        )
    }
}
