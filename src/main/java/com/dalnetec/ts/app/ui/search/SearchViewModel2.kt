package com.dalnetec.ts.app.ui.search

import analytics.AnalyticsHolder
import com.dalnetec.ts.app.ui.DisposableContainer
import com.dalnetec.ts.app.ui.account.email.changeemail.ChangeEmailConsumer
import com.dalnetec.ts.app.ui.genre.list.search.GenreSearchFunction
import com.dalnetec.ts.app.ui.reader.dialog.DialogConsumer
import com.elritix.data.search.SearchRepository
import group.deny.app.reader.ChapterReportHelper
import io.reactivex.subjects.c_2
import repository.ISearchRepository

class SearchViewModel2 : DisposableContainer {
    val repository: ISearchRepository

    /**
     * Page 0 marks a fresh search. search() resets it.
     */
    var page: Int

    val keywordSubject: c_2<Any>
    var categoryFilter: Int?
    var statusFilter: Int?
    var keyword: String
    /**
     * The filters start as null, meaning unfiltered, until search() sets them.
     */
    init {
        this.page = 0
        this.categoryFilter = null
        this.statusFilter = null
    }

    fun requestSearchResult() {
        // The loading state is emitted only for the first page, so loading more pages does not
        // replace results already shown.
        if (this.page == 0) {
            this.keywordSubject.onNext(ChapterReportHelper.loading())
        }
        val searchBook = (this.repository as SearchRepository)
            .searchBook(this.keyword, this.page, this.categoryFilter, this.statusFilter, intArrayOf(1))
        val withResult = io.reactivex.internal.operators.single.g_2(
            searchBook,
            ChangeEmailConsumer(15, `SearchViewModel$requestSearchResult$searchBook$1`(this)),
            2
        )
        val withFallback = io.reactivex.internal.operators.completable.i_2(withResult, 1, GenreSearchFunction(8), null)
        addDisposable(
            io.reactivex.internal.operators.single.e_2(
                withFallback,
                DialogConsumer(12, `SearchViewModel$requestSearchResult$searchBook$3`(this)),
                2
            ).i()
        )
    }
    constructor(searchRepository: SearchRepository) : super(1) {
        this.repository = searchRepository
        c_2<Any>()
        this.keywordSubject = c_2()
        this.keyword = ""
    }

    fun search(keyword: String, category: String?, status: String?) {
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
        // The keyword, page and filters are set first because requestSearchResult reads them.
        requestSearchResult()
        AnalyticsHolder.onSearch()
    }

}
