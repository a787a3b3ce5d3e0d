/*
 * Builds a domain SameAuthorBooks from its network model: the author and each book are converted,
 * while booksTotal and appLink pass through unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.SameAuthorBooksModel
import app.book.dao.toAuthor
import app.book.dao.toBook
import app.model.SameAuthorBooks

internal object SearchDataRepositoryGetSameAuthorBooks1 : (SameAuthorBooksModel) -> SameAuthorBooks {
    override fun invoke(it: SameAuthorBooksModel): SameAuthorBooks {
        return SameAuthorBooks(
            it.author.toAuthor(),
            it.books.map { it.toBook() },
            it.booksTotal,
            it.appLink
        )
    }
}
