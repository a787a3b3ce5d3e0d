/*
 * Reports which chapters of one book the current user has subscribed to, as a ChapterDiscount. It
 * first reads the entire flag from the user's first subscribe row for that book. It then runs a
 * second, observable query and blocks for its first emission, so call() is synchronous and holds
 * the calling thread until Room delivers a result. When entire is set, the result has an empty id
 * array and true; otherwise it lists the subscribed chapter ids with false.
 */
package com.elritix.data

import androidx.room.b0_2
import androidx.room.g0_2
import androidx.room.k0_2
import dao.SubscribeQueryTask
import io.reactivex.internal.operators.flowable.FlowableMap
import kotlinx.coroutines.c0_2
import java.util.concurrent.Callable

class SubscriptionIdsCallable(
    val repository: BookRepository,
    val id: Int
) : Callable<app.model.ChapterDiscount> {

    override fun call(): app.model.ChapterDiscount {
        val coreStore = repository.coreStore
        val subscribeDao = coreStore.database.provider.database.subscribeDao()
        // The query takes two bound arguments, user id then book id, and limit 1 reads only the
        // first matching row.
        val query = g0_2.a(2, "select entire from subscribe where userId=? and bookId=? limit 1")
        query.n(1, coreStore.getUserId().toLong())
        val bookId = id.toLong()
        query.n(2, bookId)
        (subscribeDao.database as b0_2).b()
        val cursor = c0_2.v(subscribeDao.database as b0_2, query, false)
        // Whether the whole book is subscribed decides which column is observed.
        val entire = try {
            // A missing row gives false, as does a stored 0; only a non-zero value marks the whole
            // book.
            cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            cursor.close()
            // The cursor is closed before the query is released, on both success and failure.
            query.b()
        }
        return if (entire) {
            val dao = coreStore.database.provider.database.subscribeDao()
            val idsQuery = g0_2.a(2, "select entire from subscribe where userId=? and bookId=?")
            idsQuery.n(1, coreStore.getUserId().toLong())
            idsQuery.n(2, bookId)
            val rows = k0_2.a(dao.database as b0_2, arrayOf("subscribe"), SubscribeQueryTask(dao, idsQuery, 1))
            // The rows are not inspected here; any first emission becomes an empty id list with
            // entire true.
            FlowableMap(rows, FunctionAdapter(23) { app.model.ChapterDiscount(IntArray(0), true) }).blockingFirst()
        } else {
            val dao = coreStore.database.provider.database.subscribeDao()
            val idsQuery = g0_2.a(2, "select chapterId from subscribe where userId=? and bookId=?")
            idsQuery.n(1, coreStore.getUserId().toLong())
            idsQuery.n(2, bookId)
            val rows = k0_2.a(dao.database as b0_2, arrayOf("subscribe"), SubscribeQueryTask(dao, idsQuery, 0))
            // Each chapterId row becomes one entry of the array, so no rows give an empty array
            // with entire false.
            FlowableMap(rows, FunctionAdapter(24) { ids: List<Int> -> app.model.ChapterDiscount(ids.toIntArray(), false) }).blockingFirst()
        }
    }
}
