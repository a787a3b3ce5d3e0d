/*
 * Builds, on each call, a Single that yields either one book or that book's chapter list, choosing
 * the work by kind. Kind 0 and every kind other than 1 read the stored book and use it while
 * fresh; otherwise they request it, pass the reply through transformBook, and fall back to the
 * stored book if the request fails. Kind 1 reads the catalog kept in preferences and requests a
 * new one only when forced or when none is kept, saving each reply before mapping it. The owner is
 * cast to BookDataRepository for kinds 0 and 1 and to BookShelfDataRepository for any other kind,
 * so an owner of the wrong type fails with ClassCastException.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import app.book.dao.ModelMappers
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.Single
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * The owner's type must match kind as described above; forceRefresh skips the freshness check for
 * books and the cached catalog for kind 1.
 */
class BookFetchCallable(val owner: Any, val bookId: Int, val kind: Int, val forceRefresh: Boolean) : Callable<Any> {

    @Throws(Exception::class)
    override fun call(): Any {
        // Kinds 0 and 1 return from inside the when; any other value, such as 2 or -1, falls
        // through to the shelf path below.
        when (kind) {
            0 -> with(owner as BookDataRepository) {
                val local = coreStore.database.provider.database.bookDao().findBookById(bookId)
                // bookUpdateTime is in seconds, so it is scaled to milliseconds before taking the
                // age; a book stored 1000 s ago is 1,000,000 ms old, under the 1,800,000 ms limit,
                // and is served from the database.
                val updateTime = local?.let { System.currentTimeMillis() - it.bookUpdateTime * 1000L }
                // The cached book is used while it is younger than 30 minutes and not flagged for update.
                return if (local == null || updateTime == null || updateTime > TimeUnit.MINUTES.toMillis(30) || forceRefresh || local.bookUpdateState) {
                    val remote = m0_2.k(coreStore.networkApi.service.getBook(bookId))
                    val saved = SingleMap(remote, FunctionAdapter(18) { transformBook(it) })
                    // When the request fails, the stored book is returned if one was read; with no
                    // stored book, the error is rethrown and the Single fails.
                    val fallback = SingleOnErrorReturn(saved, FunctionAdapter(19) { error -> local ?: throw error }, null)
                    // The reply or the stored fallback is converted to the domain book either way.
                    SingleMap(fallback, FunctionAdapter(20) { it.toBook() })
                } else {
                    // A fresh, unflagged stored book is returned with no network request.
                    SingleMap(Single.just(local), FunctionAdapter(21) { it.toBook() })
                }
            }

            1 -> with(owner as BookDataRepository) {
                // A catalog that is absent from preferences counts as empty and forces a request.
                val chapters = coreStore.preferences.getCatalog(bookId) ?: emptyList()
                return if (forceRefresh || chapters.isEmpty()) {
                    val networkApi = coreStore.networkApi
                    val remote = m0_2.k(networkApi.service.getSimpleChapterCatalog(bookId, 0, null))
                    // The raw reply is stored before mapping, so the next call can use the cache
                    // even if mapping later fails.
                    val saved = SingleDoOnSuccess(remote, CatalogFunctionAdapter(23) {
                        coreStore.preferences.saveCatalog(bookId, it)
                        Single.just(it)
                    })
                    val mapped = SingleMap(saved, FunctionAdapter(27) { it.toSimpleChapterList(bookId) })
                    // Falls back to the cached catalog when the request fails.
                    SingleOnErrorReturn(mapped, FunctionAdapter(28) { error ->
                        // Uses the catalog read before the request; with an empty cache the
                        // original error is rethrown.
                        if (chapters.isEmpty()) throw error
                        chapters.map { chapter -> ModelMappers.toChapter(chapter, bookId) }
                    }, null)
                } else {
                    // A non-empty cached catalog is mapped directly without a request.
                    Single.just(chapters.map { ModelMappers.toChapter(it, bookId) })
                }
            }
        }
        // Shelf path: it uses the same 30-minute freshness rule and fallback as kind 0, but runs
        // on the shelf repository's store.
        return with(owner as BookShelfDataRepository) {
            val local = coreStore.database.provider.database.bookDao().findBookById(bookId)
            val updateTime = local?.let { System.currentTimeMillis() - it.bookUpdateTime * 1000L }
            if (local == null || updateTime == null || updateTime > TimeUnit.MINUTES.toMillis(30) || forceRefresh || local.bookUpdateState) {
                val remote = m0_2.k(coreStore.networkApi.service.getBook(bookId))
                val saved = SingleMap(remote, ShelfFunctionAdapter(14) { transformBook(it) })
                val fallback = SingleOnErrorReturn(saved, ShelfFunctionAdapter(15) { error -> local ?: throw error }, null)
                SingleMap(fallback, ShelfFunctionAdapter(16) { it.toBook() })
            } else {
                SingleMap(Single.just(local), ShelfFunctionAdapter(17) { it.toBook() })
            }
        }
    }
}
