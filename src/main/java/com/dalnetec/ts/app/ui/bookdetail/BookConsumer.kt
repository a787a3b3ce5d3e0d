/*
 * Forwards each Book it is called with to the view model's likeSubject, unchanged.
 */
package com.dalnetec.ts.app.ui.bookdetail

import app.model.Book

class BookConsumer(private val viewModel: BookDetailViewModel) : (Book) -> Unit {
    override fun invoke(it: Book) {
        viewModel.likeSubject.onNext(it)
    }
}
