/*
 * Watches one user's bookmarks for one book, newest createTime first, and maps each query result
 * into a list of app.model.Bookmark with BookmarkRxMapper; the Flowable emits again whenever the
 * bookmark table changes.
 */
package com.elritix.data

class BookmarkDataRepository(val coreStore: CoreStore) {

    fun rxBookmarks(bookId: Int, userId: Int) = run {
        val dao = coreStore.database.holder.appDatabase.bookmarkDao()
        val query = androidx.room.RoomSQLiteQuery.acquire("select * from bookmark where bookId=? and userId=? order by createTime desc", 2)
        query.n(1, bookId.toLong())
        query.n(2, userId.toLong())
        val bookmarks = androidx.room.RxRoom.createFlowable(
            dao.db as androidx.room.RoomDatabase,
            arrayOf("bookmark"),
            androidx.work.impl.model.v_2(dao, 12, query)
        )
        io.reactivex.internal.operators.flowable.FlowableMap<Any, List<app.model.Bookmark>>(bookmarks, BookmarkRxMapper)
    }
}
