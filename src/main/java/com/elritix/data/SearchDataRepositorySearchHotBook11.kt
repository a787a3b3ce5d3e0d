package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import mapper.toSearchBook
import model.SearchBook

internal class SearchDataRepositorySearchHotBook11(
    private val model: PaginationModel<SearchBookModel>
) :
    Function0<List<SearchBook>> {
    /**
     * Maps the page's data on every call; nothing is cached.
     */
    override fun invoke(): List<SearchBook> {
        return model.data.map { it.toSearchBook() }
    }
}
