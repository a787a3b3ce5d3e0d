package com.dalnetec.ts.app.ui.bookshelf.manager

import com.elritix.data.BookRepository

class DeleteBookArrayDisposable1(private val bookIds: IntArray, private val viewModel: BookshelfManagerViewModel) : (IntArray) -> Unit {

    /**
     * The emitted array is ignored and the ids captured at construction are used. Each id's shelf
     * entry is removed before its cache is cleared.
     */
    override fun invoke(operator: IntArray) {
        for (id in bookIds) {
            (viewModel.bookRepository as BookRepository).deleteShelfItem(id)
            // off the shelf, with the delete queued for the cloud shelf, as the detail page's remove does
            (viewModel.bookRepository as BookRepository).restoreBookToLibrary(id)
            (viewModel.bookRepository as BookRepository).clearCache(id)
        }
    }
}
