/*
 * Emits true on resultSubject when the shelf list has any entry, and false when the list is empty.
 */
package com.dalnetec.ts.app.ui.bookdetail

import app.model.ExtendBookShelf

class BookFavConsumer(private val viewModel: BookDetailViewModel) : (List<ExtendBookShelf>) -> Unit {
    override fun invoke(it: List<ExtendBookShelf>) {
        viewModel.resultSubject.onNext(it.isNotEmpty())
    }
}
