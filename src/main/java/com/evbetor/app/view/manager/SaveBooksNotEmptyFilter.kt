/*
 * Passes only non-empty book lists; empty lists stop the shelf-saving chain.
 */
package com.evbetor.app.view.manager

import app.model.Book

internal object SaveBooksNotEmptyFilter : Function1<List<Book>, Boolean> {
    override fun invoke(it: List<Book>): Boolean = it.isNotEmpty()
}
