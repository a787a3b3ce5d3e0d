package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.SingleErrorTransform
import com.elritix.data.network.model.ShelfGradeBookModel
import dao.CollectionUtils
import datasource.BookDataSource
import io.reactivex.Single
import schedulers.Schedulers

class BookShelfDataRepository(val coreStore: CoreStore) : BookDataSource {

    /**
     * Runs the add on the IO scheduler, maps the result, and normalises errors before the error
     * and completion handlers, which both receive folderName.
     */
    override fun addToLibrary(bookId: Int, folderName: String) = run {
        val added = io.reactivex.internal.operators.single.c_2(BookShelfAddCallable(this, bookId, 2, false), 0)
            .subscribeOn(Schedulers.IO)
        val mapped = io.reactivex.internal.operators.single.g_2(added, BookShelfAddToLibrarySuccess(this), 0)
        val composed = mapped.compose(SingleErrorTransform())
        val saved = io.reactivex.internal.operators.single.e_2(composed, BookShelfAddToLibraryError(this, folderName), 2)
        io.reactivex.internal.operators.single.h_2(saved, BookShelfAddToLibraryComplete(this, bookId, folderName))
    }

    override fun getFavoriteBookShelf(bookId: Int) = run {
        val database = coreStore.database
        val userId = coreStore.currentUserId()
        val dao = database.holder.appDatabase.extendBookShelfDao()
        // Two placeholders, bound below in order: userId at 1, bookId at 2. Both ids are widened
        // to Long for binding.
        val query = androidx.room.g0_2.a(
            2,
            "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `horz`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId=?)"
        )
        query.n(1, userId.toLong())
        query.n(2, bookId.toLong())
        val shelf = androidx.room.k0_2.a(
            dao.db as androidx.room.b0_2,
            arrayOf("extend_book_shelf"),
            androidx.work.impl.model.v_2(dao, 13, query)
        )
        io.reactivex.internal.operators.flowable.l0_2(shelf, BookShelfFavoriteMapper, 1)
    }

    override fun getDefaultFolder() = run {
        val database = coreStore.database
        val userId = coreStore.currentUserId()
        val dao = database.holder.appDatabase.bookShelfDao()
        // Only rows of the current user with top equal to 2 are returned; with no user set, userId
        // 0 is bound and matches that user's rows.
        val query = androidx.room.g0_2.a(1, "select * from book_shelf where userId=? and top == 2")
        query.n(1, userId.toLong())
        val shelf = androidx.room.k0_2.a(
            dao.db as androidx.room.b0_2,
            arrayOf("book_shelf"),
            androidx.work.impl.model.v_2(dao, 11, query)
        )
        io.reactivex.internal.operators.flowable.l0_2(shelf, BookShelfDefaultFolderMapper, 1)
    }

    /**
     * Reads the migration flag and the local shelf, drops entries through
     * BookShelfPushCloudMapper, then pushes the rest with the flag and sign.
     */
    override fun pushCloudBookShelfAllWithResponse(sign: String?) = run {
        val preferences = coreStore.preferences
        val userId = coreStore.currentUserId()
        // Falls back to false when no flag is stored for this user. Changing the key stops it
        // reading flags already stored under the old key.
        val first = preferences.k("uer_is_migration:" + userId, false)
        val database = coreStore.database
        val shelfUserId = coreStore.currentUserId()
        // Single.just runs the query now, on the calling thread, not at subscription. Shelf
        // changes after this call are not seen by the returned Single.
        val books = Single.just(CollectionUtils.toList(database.holder.appDatabase.bookShelfDao().findBookShelf(shelfUserId)))
        val filtered = io.reactivex.internal.operators.maybe.e_2(books, BookShelfPushCloudMapper)
        val pushed = io.reactivex.internal.operators.maybe.h_2(filtered, BookShelfPushCloudResponse(this, first, sign))
        val composed = pushed.compose(SingleErrorTransform())
        io.reactivex.internal.operators.single.h_2(composed, BookShelfPushCloudComplete(this))
    }

    /**
     * Raw response body is mapped before error normalisation, so mapping failures also pass
     * through SingleErrorTransform.
     */
    override fun pullCloudBookShelfAllWithResponse(type: Int, sign: String?) = run {
        val response: Single<okhttp3.ResponseBody> = coreStore.networkApi.service.getShelf(type, sign)
        val mapped = io.reactivex.internal.operators.single.g_2(response, BookShelfPullCloudResponse(this), 2)
        val composed = mapped.compose(SingleErrorTransform())
        io.reactivex.internal.operators.single.h_2(composed, BookShelfPullCloudComplete(this, sign))
    }

    override fun markUnlikeRecommendBook(bookId: Int) = run {
        val networkApi = coreStore.networkApi
        val sectionId = coreStore.preferences.l()
        val response: Single<MessageModel> = networkApi.service.markUnlikeRecommendBook(bookId, sectionId)
        io.reactivex.internal.operators.single.g_2(response, BookShelfMarkUnlikeMapper, 2)
    }

    override fun getShelfGradeBook() = run {
        val networkApi = coreStore.networkApi
        val sectionId = coreStore.preferences.l()
        val response: Single<Map<String, List<ShelfGradeBookModel>>> = networkApi.service.shelfGradeBook(sectionId)
        val checked = com.google.android.gms.internal.measurement.m0_2.k(response)
        io.reactivex.internal.operators.single.g_2(checked, BookShelfGradeBookMapper, 2)
    }
}
