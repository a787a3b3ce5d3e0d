/*
 * Builds a domain SearchHotBook carrying over the section id and name, with each book of the
 * section converted to a search book.
 */
package com.elritix.data

import com.elritix.data.network.model.SearchHotBookModel
import app.book.dao.toSearchBook
import model.SearchHotBook

internal object SearchDataRepositorySearchHotBook2 : (SearchHotBookModel) -> SearchHotBook {
    override fun invoke(it: SearchHotBookModel): SearchHotBook {
        return SearchHotBook(it.sectionId, it.name,
            it.books.map { it.toSearchBook() }
        )
    }
}
