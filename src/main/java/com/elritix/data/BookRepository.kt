/*
 * Declares the book repository's contract on top of of.BookDataSource. Shelf, history and
 * auto-subscribe lists and cached chapter ids come back as Flowable streams; one-shot reads and
 * server calls come back as Single, Maybe or Completable. Edits of the user's library rows, such
 * as adding, restoring, removing or toggling auto-subscribe, are plain functions that return
 * nothing, so their callers pick the thread. Pending shelf and history operations are exposed as
 * lists, and clearHistoryOps empties the history side.
 */
package com.elritix.data

import app.book.entity.BookEntity
import app.book.entity.BookLibraryEntity
import app.model.BatchSubscribeCount
import app.model.Book
import app.model.BookAndExtension
import app.model.BookExtension
import app.model.ChapterDiscount
import app.model.ChapterSubscribeInfo
import app.model.CloudShelf
import app.model.Message2
import app.model.ObserverCountResult
import app.model.Pagination
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.ReadingReportModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import model.HistoryOperation
import model.ReadLog
import model.ShelfOperation

/** The user's books, shelf, reading history and chapter subscriptions (BookDataRepository). */
interface BookRepository : of.BookDataSource {
    /** The app's core store this repository reads and writes. */
    val coreStore: CoreStore

    /**
     * The name is kept as it stands by every caller of the interface.
     */
    fun getBookHistorys(): Flowable<List<BookAndExtension>>

    fun getBookLibrary(): Flowable<List<BookAndExtension>>

    /**
     * The shelf operations the repository holds; read-only through this interface.
     */
    val shelfOps: List<ShelfOperation>

    val historyOps: List<HistoryOperation>

    /**
     * Takes a mutable ArrayList and answers with a list of strings.
     */
    fun saveCloudHistory(books: ArrayList<String>): Single<List<String>>

    fun deleteCloudHistory(books: List<String>): Single<Message2>

    /**
     * Both arrays are passed together in one call; the answer is the cloud shelf list.
     */
    fun pullCloudShelf(save: IntArray, del: IntArray): Single<List<CloudShelf>>

    /**
     * page, sort and method are passed through as given; the answer keeps the raw network page
     * model.
     */
    fun pullCloudHistory(page: Int, sort: String, method: String): Single<PaginationModel<ReadLogItemModel>>

    fun pushCloudShelf(save: IntArray, del: IntArray): Completable

    fun clearHistoryOps()

    fun addBookToLibrary(bookId: Int)

    fun restoreBookToLibrary(bookId: Int)

    fun removeFromLibrary(bookId: Int)

    fun deleteShelfItem(bookId: Int)

    fun setBookAutoSubscribe(bookId: Int, enable: Boolean)

    /** The book's catalog: every chapter in order, from the server when refresh (or nothing is cached). */
    fun setAutoSubscribeAsync(bookId: Int, refresh: Boolean): Single<List<app.model.Chapter>>

    fun getAutoSubscribe(): Flowable<List<BookEntity>>

    fun getReadLog(bookId: Int): Single<ReadLog>

    /**
     * A Maybe, so it can complete with no extension at all.
     */
    fun getBookExtension(bookId: Int): Maybe<BookExtension>

    /**
     * The library row half of the pair is nullable and may be absent.
     */
    fun getBookAndExtension(bookId: Int): Single<Pair<Book, BookLibraryEntity?>>

    fun getSubscriptionChapterIds(bookId: Int): Single<ChapterDiscount>

    fun getSubscriptionInfo(bookId: Int, chapterId: Int): Single<ChapterSubscribeInfo>

    /**
     * The immediate flag changes how the batch is fetched; the ids go in as an IntArray.
     */
    fun getBookBatchShelf(bookIds: IntArray, immediate: Boolean): Single<List<Book>>

    fun getCachedChapterIds(bookId: Int): Flowable<Any>

    fun getBatchSubscribeCount(): Single<BatchSubscribeCount>

    fun getBatchSubscribeInfo(bookId: Int, chapterIds: IntArray): Single<ObserverCountResult>

    fun reportReadingTime(bookId: Int, chapterId: Int, flag: Boolean): Single<ReadingReportModel>

    /**
     * direction is nullable and may be left out.
     */
    fun getUserReadLog(uid: String, page: Int, direction: String?): Single<Pagination>

    fun clearCache(bookId: Int)

    fun payBookSubscription(bookId: Int): Completable

    fun getBook(bookId: Int): Single<Book>

    fun getChapterDetail(bookId: Int): Single<com.elritix.domain.model.ChapterDetail>

    fun praiseBook(bookId: Int): Completable

    fun rewardBook(bookId: Int, prize: Int): Single<Message2>

    /**
     * Both force and checkLocked are passed on each call; neither has a default.
     */
    fun getChapter(bookId: Int, chapterId: Int, force: Boolean, checkLocked: Boolean): Single<com.elritix.domain.model.ChapterDetail>

    fun refreshBook(bookId: Int)

    fun saveReadLog(bookId: Int, chapterId: Int, chapterTitle: String, position: Int, index: Int): Completable

    fun saveReadingTime(timestamp: Int, seconds: Int)

    fun deleteReadLog(bookId: Int)

    /**
     * A separate call from deleteReadLog above; both take only the book id.
     */
    fun deleteReadRecord(bookId: Int)
}
