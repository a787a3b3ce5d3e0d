/*
 * Serves the book shelf by combining three parts of CoreStore: the Room book database, the
 * preference store and the remote service. Each method takes the user id from
 * coreStore.currentUserId(), which is 0 when no user is set. addToLibrary writes the shelf row and
 * then the library mark. Push reads the whole local shelf and sends it as JSON. Pull parses the
 * cloud reply and hands the rows to updateBookShelfInfo. Reads come either from Room queries that
 * emit again when their table changes or from service calls.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.ShelfGradeBookModel
import app.book.entity.BookShelfEntity
import dao.ExtendBookShelfDao
import io.reactivex.Completable
import io.reactivex.Flowable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import datasource.BookDataSource
import io.reactivex.Single
import schedulers.Schedulers

/**
 * Keeps no fields beyond coreStore, so the user in effect is whatever coreStore reports when each
 * step runs.
 */
class BookShelfDataRepository(val coreStore: CoreStore) : BookDataSource {

    /** The core store, under the name the shelf workers use. */
    val store: CoreStore get() = coreStore

    /**
     * Puts the book on the user's shelf in folderName (when the book table holds it) and marks it a
     * favourite in the library, on the IO scheduler; errors are normalised.
     */
    override fun addToLibrary(bookId: Int, folderName: String): Completable = run {
        // The action runs only on subscription, on the IO scheduler, so the user id is the one
        // current then, not at call time.
        val added = Completable.fromAction {
            val userId = coreStore.currentUserId()
            val book = coreStore.database.holder.appDatabase.bookDao().getItem(bookId)
            // A book missing from the book table skips the shelf row, but the library mark below
            // still runs.
            if (book != null) coreStore.database.addBookToShelf(book, userId, folderName)
            // A new BookDataRepository over the same store does the library mark.
            BookDataRepository(coreStore).addBookToLibrary(bookId)
        }.subscribeOn(Schedulers.IO)
        com.elritix.common.transform.CompletableTransform.resolveErrors(added)
    }

    /**
     * Unlike addToLibrary, this takes the user id when it is called, so the returned Flowable
     * keeps watching that user even after another signs in.
     */
    override fun getFavoriteBookShelf(bookId: Int): Flowable<Any?> = run {
        val database = coreStore.database
        val userId = coreStore.currentUserId()
        val dao = ExtendBookShelfDao(database.holder.appDatabase)
        // The 2 is the number of ? marks in the SQL (userId, then bookId); the outer select picks
        // the listed columns from the filtered rows.
        val query = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `horz`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId=?)",
            2
        )
        query.n(1, userId.toLong())
        query.n(2, bookId.toLong())
        // Room runs the query again and emits each time extend_book_shelf changes, for as long as
        // the Flowable is subscribed.
        androidx.room.RxRoom.createFlowable(
            dao.db as androidx.room.RoomDatabase,
            arrayOf("extend_book_shelf"),
            androidx.work.impl.model.v_2(dao, 13, query)
        )
    }

    /** The user's default folder, made first when the user has none yet. */
    override fun getDefaultFolder(): io.reactivex.Flowable<BookShelfEntity> = io.reactivex.Flowable.fromCallable {
        val local = coreStore.database
        val userId = coreStore.currentUserId()
        // A user with no default folder gets one created and then read back; if that read still
        // finds none, the !! throws NullPointerException and the Flowable fails.
        local.getDefaultFolder(userId) ?: run {
            local.createDefaultFolder(userId)
            local.getDefaultFolder(userId)!!
        }
    }.subscribeOn(Schedulers.IO)

    /**
     * Sends the user's whole local shelf (books and folders, with their order and folder) to the
     * cloud, with the migration flag and sign.
     */
    override fun pushCloudBookShelfAllWithResponse(sign: String?): Completable = run {
        val preferences = coreStore.preferences
        val userId = coreStore.currentUserId()
        // Taken when the method is called and sent as is_migration 1 when true, else 0; the key
        // ends with the user id.
        val first = preferences.k("uer_is_migration:" + userId, false)
        val pushed = Single.fromCallable {
            // The shelf query runs on subscription, on the IO scheduler, so it sees the rows saved
            // up to that moment.
            val shelf = coreStore.database.holder.appDatabase.bookShelfDao().getBooksByUser(userId)
            val list = JSONArray()
            shelf.forEach { item ->
                list.put(JSONObject().apply {
                    put("tid", item.tId)
                    // An entry whose top is 2 is sent without book_id; every other entry carries
                    // it.
                    if (item.top != 2) put("book_id", item.bookId)
                    put("top", item.top)
                    // Orders are widened from Float, so a stored 0.1f goes out as
                    // 0.10000000149011612.
                    put("order", item.order.toDouble())
                    put("order_file", item.orderFile.toDouble())
                    put("name", item.folderName)
                })
            }
            // The body has the form {"list":[...],"is_migration":0 or 1}, plus "sign" only when a
            // sign is given; an empty shelf still sends an empty list.
            val body = JSONObject().put("list", list).put("is_migration", if (first) 1 else 0)
            if (sign != null) body.put("sign", sign)
            body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        }.flatMap { coreStore.networkApi.service.syncBookshelf(it) }
            .doOnSuccess { it.close() }
            .subscribeOn(Schedulers.IO)
        // The reply is closed on success and then dropped, so the Completable only reports whether
        // the send succeeded.
        com.elritix.common.transform.CompletableTransform.resolveErrors(pushed.ignoreElement())
    }

    /**
     * Pulls the cloud shelf (mode type, section sign) and stores its books as the user's shelf
     * rows; the raw body is parsed here.
     */
    override fun pullCloudBookShelfAllWithResponse(type: Int, sign: String?): Completable = run {
        val response: Single<okhttp3.ResponseBody> = coreStore.networkApi.service.getShelf(type, sign)
        // Taken at call time, so the rows are stored under this user even if another signs in
        // before the reply arrives.
        val userId = coreStore.currentUserId()
        val saved = response.flatMap { body ->
            val json = body.use { JSONObject(it.string()) }
            // A reply with no list stores an empty row list.
            val items = json.optJSONArray("list") ?: JSONArray()
            val rows = ArrayList<BookShelfEntity>(items.length())
            for (i in 0 until items.length()) {
                val item = items.getJSONObject(i)
                // book_id falls back to tid; optInt accepts a numeric string, so {"tid":"57"}
                // gives 57, and the result is 0 when neither key is there.
                val bookId = item.optInt("book_id", item.optInt("tid"))
                // Absent numbers default to 0 and absent texts to optString's default; tId falls
                // back to the book id as text, and the folder comes from parent_tid.
                rows.add(BookShelfEntity(
                    userId = userId,
                    sectionId = item.optInt("section_id"),
                    bookStatus = item.optInt("book_status"),
                    bookChapters = item.optInt("chapter_count"),
                    lastChapterId = item.optInt("last_chapter_id"),
                    lastChapterTitle = item.optString("last_chapter_title"),
                    isGive = item.optInt("isGive"),
                    bookId = bookId,
                    bookName = item.optString("name"),
                    subClassName = item.optString("subclass_name"),
                    badgeText = item.optString("badge_text"),
                    badgeColor = item.optString("badge_color"),
                    tId = item.optString("tid", bookId.toString()),
                    folderName = item.optString("parent_tid"),
                    orderFile = item.optDouble("order_file", 0.0).toFloat(),
                    order = item.optDouble("order", 0.0).toFloat(),
                    top = item.optInt("top"),
                    createTime = item.optLong("fav_time")
                ))
            }
            // Rows are saved only after the whole list has parsed; a malformed body fails the
            // Single first, so nothing is stored.
            coreStore.database.updateBookShelfInfo(userId, rows)
        }
        // The let only returns saved.ignoreElement(), so completion means the rows were handed to
        // updateBookShelfInfo.
        com.elritix.common.transform.CompletableTransform.resolveErrors(response.let { saved.ignoreElement() })
    }

    override fun markUnlikeRecommendBook(bookId: Int): Single<MessageModel> = run {
        val networkApi = coreStore.networkApi
        // Taken when the method is called, not at subscription.
        val sectionId = coreStore.preferences.l()
        val response: Single<MessageModel> = networkApi.service.markUnlikeRecommendBook(bookId, sectionId)
        com.google.android.gms.internal.measurement.m0_2.k(response)
    }

    /** The shelf's graded books of the reader's section, as the rows the shelf lists first. */
    override fun getShelfGradeBook(): io.reactivex.Single<List<app.model.BookAndExtension>> = run {
        val networkApi = coreStore.networkApi
        val sectionId = coreStore.preferences.l()
        // The reply maps keys to lists of graded books; once the Single succeeds,
        // BookShelfGradeBookMapper turns that map into the returned list.
        val response: Single<Map<String, List<ShelfGradeBookModel>>> = networkApi.service.shelfGradeBook(sectionId)
        val checked = com.google.android.gms.internal.measurement.m0_2.k(response)
        io.reactivex.internal.operators.single.SingleMap(checked, BookShelfGradeBookMapper)
    }
}
