/*
 * Implements the search repository over one SearchDataStore. History calls pass straight to the
 * store's history object. Book searches call the store's remote, and the companion helpers turn
 * each returned page of SearchBookModel into SearchBook values. Hot words are read from the cache
 * and refreshed from the remote once the stored timestamp is older than cacheTtl. Wherever a
 * gender or section argument is null, the section held in the cache is used instead.
 */
package com.elritix.data.search

import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.CacheTransform
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.search.network.model.SearchBookModel
import jk.f_2
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import mapper.toDomain
import pagemapping.toPage
import pagination.PagedResult
import repository.SearchRepository
import app.model.SearchBook

class SearchDataRepository(internal val store: SearchDataStore) : SearchRepository {

    override fun getSearchHistory(limit: Int?): f_2<List<String>> {
        // A null limit falls back to 5 entries.
        return store.getHistory().load(limit ?: 5)
    }

    override fun clearSearchHistory() {
        store.getHistory().clear()
    }

    override fun addSearchHistory(keyword: String) {
        store.getHistory().add(keyword)
    }

    override fun deleteSearchHistory(keyword: String) {
        store.getHistory().delete(keyword)
    }

    /**
     * One day in milliseconds, 86,400,000. SearchHotWordNewLambda and SearchPlaceholderListLambda
     * also read it, along with store, which is why both are internal.
     */
    internal val cacheTtl = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

    override fun searchHotWord(section: Int?): f_2<List<String>> {
        // The block is passed to observe under the same "hot_words" key that notifyChanged uses
        // after a save.
        return CacheTransform.observe("hot_words") {
            val currentSection = section ?: store.getCache().getSection()
            // Each section has its own entry, so section 2 reads and writes "hot_words:2".
            val (isExpired, value) = store.getCache().getHotWords("hot_words:$currentSection")
            // Refresh from the remote when nothing is cached or the cached entry is older than cacheTtl
            if (isExpired == 0L || System.currentTimeMillis() - isExpired > cacheTtl) {
                // Example: a timestamp stored 90,000,000 ms ago is more than the 86,400,000 ms
                // ttl, so this branch runs. The callback then saves the list under the same key
                // and notifies "hot_words".
                store.getRemote().searchHotWord(currentSection).l { list ->
                    store.getCache().saveHotWords("hot_words:$currentSection", list.toList())
                    CacheTransform.notifyChanged("hot_words")
                }
                    .d(ExceptionTransform.singleTransformer())
                    .z()
            }
            // The value read above is returned unchanged even when a refresh was started, so this
            // call can return a stale or empty list.
            value
        }
    }

    override fun searchBook(
        keyword: String,
        page: Int,
        withUserId: Boolean,
        categoryId: Int?,
        sortType: Int?
    ): Single<PagedResult<SearchBook>> {
        // When withUserId is set, the cached section is sent in the userId slot; otherwise null is
        // sent.
        val userId = if (withUserId) store.getCache().getSection() else null
        return store.getRemote()
            .searchBook(
                keyword,
                userId,
                page,
                categoryId,
                sortType
            )
            .d(ExceptionTransform.singleTransformer())
            .u { it.toBookPage() }
    }

    override fun searchCompletingBook(
        page: Int,
        gender: Int?,
        keyword: String?,
        limit: Int?
    ): Single<PagedResult<SearchBook>> {
        return store.getRemote()
            .searchCompletingBook(
                gender ?: store.getCache().getSection(),
                page,
                keyword,
                limit
            )
            .d(ExceptionTransform.singleTransformer())
            .u { it.toCompletingBookPage() }
    }

    override fun searchFreeBook(page: Int, gender: Int?): Single<PagedResult<SearchBook>> {
        return store.getRemote()
            .searchFreeBook(gender ?: store.getCache().getSection(), page)
            .d(ExceptionTransform.singleTransformer())
            .u { it.toFreeBookPage() }
    }

    override fun searchHotBook(page: Int, gender: Int?): Single<PagedResult<SearchBook>> {
        return store.getRemote()
            .searchHotBook(gender ?: store.getCache().getSection(), page)
            .d(ExceptionTransform.singleTransformer())
            .u { it.toHotBookPage() }
    }

    override fun getAuthorBooks(authorId: Int): Single<List<SearchBook>> {
        // Returns a plain list rather than a page, mapped item by item.
        return store.getRemote()
            .authorBooks(
                authorId
            )
            .d(ExceptionTransform.singleTransformer())
            .u { it.toBookList() }
    }

    companion object {

        /**
         * The four page helpers share one mapping: each SearchBookModel in data becomes a
         * SearchBook inside the page that toPage builds.
         */
        private fun PaginationModel<SearchBookModel>.toBookPage() =
            toPage<SearchBook> { data.map { it.toDomain() } }

        private fun List<SearchBookModel>.toBookList() = map { it.toDomain() }

        private fun PaginationModel<SearchBookModel>.toCompletingBookPage() =
            toPage<SearchBook> { data.map { it.toDomain() } }

        private fun PaginationModel<SearchBookModel>.toFreeBookPage() =
            toPage<SearchBook> { data.map { it.toDomain() } }

        private fun PaginationModel<SearchBookModel>.toHotBookPage() =
            toPage<SearchBook> { data.map { it.toDomain() } }
    }
}
