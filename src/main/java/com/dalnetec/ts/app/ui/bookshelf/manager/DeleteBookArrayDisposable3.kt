/*
 * For each captured book ID, removes it from the library and clears its cache; the array passed to
 * invoke is ignored.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager

import com.elritix.data.BookRepository

class DeleteBookArrayDisposable3(private val bookIds: IntArray, private val viewModel: BookshelfManagerViewModel): (IntArray) -> Unit {

    override fun invoke(operator: IntArray) {
        for (id in bookIds) {
            (viewModel.bookRepository as BookRepository).removeFromLibrary(id)
            (viewModel.bookRepository as BookRepository).clearCache(id)
        }
    }
}
