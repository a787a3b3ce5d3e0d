/*
 * Maps each network search-book model to a domain search book, one for one and in the same order.
 */
package com.elritix.data

import com.elritix.data.network.model.SearchBookModel
import app.book.dao.toSearchBook
import app.model.SearchBook

internal object SearchDataRepositoryGetAuthorOtherBook1 : (List<SearchBookModel>) -> List<SearchBook> {
    override fun invoke(it: List<SearchBookModel>): List<SearchBook> {
        return it.map { it.toSearchBook() }
    }
}
