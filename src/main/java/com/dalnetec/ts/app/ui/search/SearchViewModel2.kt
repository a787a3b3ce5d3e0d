/*
 * Holds the state of a book search: the keyword, the page, and optional category and status
 * filters. search() resets that state for a new query and calls requestSearchResult().
 * requestSearchResult() queries the repository with the current state and maps the result through
 * SearchBookMapper on the main thread. It turns errors into values with ReactiveUtils.error and
 * passes the outcome to SearchBookConsumer. Each subscription is added to the DisposableContainer,
 * and keywordSubject carries the loading state.
 */
package com.dalnetec.ts.app.ui.search

import analytics.AnalyticsHolder
import com.dalnetec.ts.app.ui.DisposableContainer
import app.model.Pagination
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers
import com.elritix.data.search.SearchRepository
import group.deny.app.reader.ChapterReportHelper
import group.deny.app.reader.ReactiveUtils
import io.reactivex.subjects.BehaviorSubject
import resource.ComponentResource
import com.elritix.data.search.SearchRepository as ISearchRepository

class SearchViewModel2 : DisposableContainer {
    val repository: ISearchRepository

    var page: Int

    /**
     * As a BehaviorSubject, it replays its latest resource to each new subscriber.
     */
    val keywordSubject: BehaviorSubject<ComponentResource<Pagination>>
    var categoryFilter: Int?
    var statusFilter: Int?
    var keyword: String
    /**
     * The init block runs before the constructor body, so every instance starts at page 0 with no
     * filters.
     */
    init {
        this.page = 0
        this.categoryFilter = null
        this.statusFilter = null
    }

    fun requestSearchResult() {
        // Only the first page emits a loading state, so a load-more request does not replace what
        // is already shown.
        if (this.page == 0) {
            this.keywordSubject.onNext(ChapterReportHelper.loading())
        }
        val searchBook = (this.repository as SearchRepository)
            .searchBook(this.keyword, this.page, this.categoryFilter, this.statusFilter, intArrayOf(1))
            .observeOn(AndroidSchedulers.mainThread())
        val withResult = io.reactivex.internal.operators.single.SingleMap(
            searchBook,
            Function<Pagination, Any>(SearchBookMapper(this)),
        )
        // Errors are turned into a value by ReactiveUtils.error, so the success consumer below
        // also receives them.
        val withFallback = io.reactivex.internal.operators.single.SingleOnErrorReturn<Any>(withResult, Function { ReactiveUtils.error(it) }, null)
        addDisposable(
            io.reactivex.internal.operators.single.SingleDoOnSuccess(
                withFallback,
                Consumer<Any> { SearchBookConsumer(this)(it as ComponentResource<Pagination>) },
            ).subscribe()
        )
    }
    constructor(searchRepository: SearchRepository) : super(1) {
        this.repository = searchRepository
        BehaviorSubject.create<Any>()
        this.keywordSubject = BehaviorSubject.create()
        this.keyword = ""
    }

    fun search(keyword: String, category: String?, status: String?) {
        // Resetting page before the request makes requestSearchResult() emit the loading state and
        // start from the first page.
        this.page = 0
        this.keyword = keyword
        // A filter value of -1 means no filter.
        if (category == null || category.toInt() == -1) {
            this.categoryFilter = null
        } else {
            this.categoryFilter = category.toInt()
        }
        if (status == null || status.toInt() == -1) {
            this.statusFilter = null
        } else {
            this.statusFilter = status.toInt()
        }
        requestSearchResult()
        AnalyticsHolder.onSearch()
    }

}
