/*
 * Holds one page of search results and turns its data into a SearchBook list, item by item, each
 * time it is invoked.
 */
package com.elritix.data.search

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import mapper.toDomain
import app.model.SearchBook

internal class SearchBookLambda2(private val page: PaginationModel<SearchBookModel>) :
    Function0<List<SearchBook>> {
    override fun invoke(): List<SearchBook> {
        return page.data.map { it.toDomain() }
    }
}
