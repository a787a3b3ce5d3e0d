/*
 * Maps a list of books to their ids, keeping the same order.
 */
package com.evbetor.app.view.manager

import app.model.Book

internal object SaveBooksIdMapper : Function1<List<Book>, List<Int>> {
    override fun invoke(it: List<Book>): List<Int> = it.map { it.id }
}
