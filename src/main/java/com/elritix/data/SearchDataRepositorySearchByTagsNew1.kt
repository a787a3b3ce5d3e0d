/*
 * Converts a paged network result of search books into a domain Pagination, giving convert the
 * model together with a SearchDataRepositorySearchByTagsNew11 built over it.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import app.model.Pagination
import app.model.SearchBook
import pagination.convert

internal object SearchDataRepositorySearchByTagsNew1 : (PaginationModel<SearchBookModel>) ->
    Pagination<SearchBook> {
    override fun invoke(it: PaginationModel<SearchBookModel>): Pagination<SearchBook> {
        return it.convert(SearchDataRepositorySearchByTagsNew11(it))
    }
}
