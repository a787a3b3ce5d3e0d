package com.dalnetec.ts.app.ui.search

import app.model.Pagination
import resource.ComponentResource as Resource

internal class SearchBookConsumer(private val viewModel: SearchViewModel2) :
    (Resource<Pagination>) -> Unit {
    /**
     * The result is published before page moves to the next page number. A result without data
     * keeps page, so after a failed load the next request retries the same page.
     */
    override fun invoke(result: Resource<Pagination>) {
        viewModel.keywordSubject.onNext(result)
        viewModel.page = result.data?.next ?: viewModel.page
    }
}
