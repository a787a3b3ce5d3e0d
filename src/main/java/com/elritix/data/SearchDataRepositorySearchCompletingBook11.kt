/*
 * Maps the data list of the model given at construction to domain search books, one for one; each
 * call maps afresh and caches nothing.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import app.book.dao.toSearchBook
import app.model.SearchBook

internal class SearchDataRepositorySearchCompletingBook11(
    private val model: PaginationModel<SearchBookModel>
) :
    Function0<List<SearchBook>> {
    override fun invoke(): List<SearchBook> {
        return model.data.map { it.toSearchBook() }
    }
}
