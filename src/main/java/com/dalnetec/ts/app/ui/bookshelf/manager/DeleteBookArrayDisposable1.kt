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
            (viewModel.bookRepository as BookRepository).clearCache(id)
        }
    }
}
