/*
 * Runs the app's book searches against the remote search service and reads and clears the local
 * keyword history. Each search method builds one SearchModel request, hands the service's reply
 * Single to m0_2.k and then maps the PaginationModel of SearchBookModel into a Pagination that
 * keeps the reply's paging fields. All remote calls reach the service by casting store.remote to
 * SearchRemoteSource and its searchService to SearchService, and read the fallback section by
 * casting store.settings to UserSettings; a store holding other types throws ClassCastException at
 * call time. Except for searchBook, a null section argument falls back to defaultSectionId().
 */
package com.elritix.data.search

import com.google.android.gms.internal.measurement.m0_2
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.RxStore
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.request.SearchModel
import app.model.Book
import app.model.Pagination
import app.book.dao.toSearchBook
import com.elritix.data.FunctionAdapter
import io.reactivex.Flowable
import io.reactivex.Single
import local.SearchLocal
import local.databaseProvider
import local.searchStore
import db.database
import mapper.toImage
import io.reactivex.internal.operators.single.SingleMap
import java.util.concurrent.TimeUnit
import remote.SearchRemoteSource
import service.SearchService
import settings.UserSettings
import settings.defaultSectionId

/**
 * The store is the only dependency; settings, remote and searchLocal are all read from it on each
 * call rather than kept.
 */
class SearchRepository(val store: ChainNode) {

    val cacheExpiry = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

    fun searchFreeBook(page: Int, sectionId: Int?): Single<Pagination> {
        // A null sectionId takes the reader's default section. The same number is then sent twice,
        // as text and as a one-element filter: section 5 gives sectionId "5" and sectionFilter
        // [5].
        val section = sectionId ?: (store.settings as UserSettings).defaultSectionId()
        val remote = store.remote as SearchRemoteSource
        // Only the page and section vary between calls; finishing is fixed at 1 and the other
        // request filters stay unset.
        val source = (remote.searchService as SearchService)
            .search(
                SearchModel(
                    p = page,
                    sectionId = section.toString(),
                    finishing = 1,
                    sectionFilter = intArrayOf(section)
                )
            )
        // Each hit maps through toBook in reply order, and toPageData copies total, next,
        // nextToken and allTotal from the same reply; an empty data list yields an empty page that
        // still carries those fields.
        return SingleMap(
            m0_2.k(source),
            FunctionAdapter(0, { model: PaginationModel<SearchBookModel> ->
                model.data.map { v -> v.toBook() }.toPageData(model)
            }),
        )
    }

    fun searchCompletingBook(convertPage: Int, novelSectId: Int?, bookName: String?, size: Int?): Single<Pagination> {
        val sectionId = novelSectId ?: (store.settings as UserSettings).defaultSectionId()
        val remote = store.remote as SearchRemoteSource
        // Unlike searchFreeBook, status is fixed at 2, the size argument goes into sortId, and
        // bookName is passed through even when null.
        val source = (remote.searchService as SearchService)
            .search(
                SearchModel(
                    p = convertPage,
                    sectionId = sectionId.toString(),
                    status = 2,
                    sortId = size,
                    bookName = bookName,
                    sectionFilter = intArrayOf(sectionId)
                )
            )
        return SingleMap(
            m0_2.k(source),
            FunctionAdapter(2, { model: PaginationModel<SearchBookModel> ->
                model.data.map { v -> v.toBook() }.toPageData(model)
            }),
        )
    }

    fun searchHotBook(page: Int, sectionId: Int?): Single<Pagination> {
        val section = sectionId ?: (store.settings as UserSettings).defaultSectionId()
        val remote = store.remote as SearchRemoteSource
        // The fixed sortId of 3 is the only filter beyond page and section.
        val source = (remote.searchService as SearchService)
            .search(
                SearchModel(
                    p = page,
                    sectionId = section.toString(),
                    sortId = 3,
                    sectionFilter = intArrayOf(section)
                )
            )
        return SingleMap(
            m0_2.k(source),
            FunctionAdapter(3, { model: PaginationModel<SearchBookModel> ->
                model.data.map { v -> v.toBook() }.toPageData(model)
            }),
        )
    }

    fun searchBook(
        keyword: String,
        p: Int,
        totalChapMax: Int?,
        totalChapMin: Int?,
        sectionFilter: IntArray
    ): Single<Pagination> {
        // There is no section fallback here: sectionId is sent as null and the caller's
        // sectionFilter array is used as given. The chapter bounds travel in the status and sortId
        // fields.
        val remote = store.remote as SearchRemoteSource
        val source = (remote.searchService as SearchService)
            .search(
                SearchModel(
                    p = p,
                    key = keyword,
                    sectionId = null,
                    status = totalChapMin,
                    sortId = totalChapMax,
                    sectionFilter = sectionFilter
                )
            )
        // Keyword hits map through toSearchBook, not toBook, so this page's items come from that
        // mapper while the paging fields are copied the same way.
        return SingleMap(
            m0_2.k(source),
            FunctionAdapter(1, { model: PaginationModel<SearchBookModel> ->
                model.data.map { v -> v.toSearchBook() }.toPageData(model)
            }),
        )
    }

    fun searchHotWord(): Flowable<List<String>> {
        // The "hot_words" key and the loader lambda go to RxStore.create; the loader asks for the
        // default section's hot words and turns the reply into a List.
        return RxStore.create("hot_words") {
            ((store.remote as SearchRemoteSource).searchService as SearchService)
                .searchHotWords((store.settings as UserSettings).defaultSectionId()).map { it.toList() }
        }
    }

    fun getAuthorOtherBook(authorId: Int, bookId: Int): Single<List<Book>> {
        // The request is made by bookId; the reply list maps one by one through toBook, keeping
        // its order.
        val source = ((store.remote as SearchRemoteSource).searchService as SearchService)
            .authorOtherBook(bookId)
        return SingleMap(
            m0_2.k(source),
            FunctionAdapter(4, { books: List<SearchBookModel> -> books.toAuthorOtherBookBean() }),
        )
    }

    /** The local side: the search history database's holder. */
    val localSource: SearchLocal get() = store.searchLocal as SearchLocal

    /** The hot keywords of the reader's section, cached for the day (see searchHotWord). */
    fun getHotKeywords(): Flowable<List<String>> = searchHotWord()

    /** Empties the keyword history. */
    fun clearSearchHistory() {
        // Runs the DAO's clear on the calling thread and returns nothing, so a failure surfaces as
        // an exception thrown here.
        localSource.searchStore.databaseProvider.database.searchDao().clear()
    }
}

/** A search hit as the book lists show it (the fields a search hit carries). */
internal fun SearchBookModel.toBook() = Book(
    id = id,
    sectionId = sectionId,
    name = name,
    authorName = authorName,
    label = label,
    intro = intro,
    tags = tags,
    bookTags = bookTag,
    wordCount = wordCount,
    status = status,
    category = className,
    subCategory = subclassName,
    cover = cover?.toImage(),
    score = bookScore,
    totalPv = totalPv
)

/** The mapped items with the paging fields of the page they came in. */
internal fun List<Any>.toPageData(page: PaginationModel<*>) =
    Pagination(this, page.total, page.next, page.nextToken, page.allTotal)

/** The author's other books, mapped one by one. */
internal fun List<SearchBookModel>.toAuthorOtherBookBean(): List<Book> = map { it.toBook() }
