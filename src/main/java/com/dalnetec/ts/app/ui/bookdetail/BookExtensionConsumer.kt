/*
 * Forwards each BookExtension it receives to the view model's refreshSubject, unchanged.
 */
package com.dalnetec.ts.app.ui.bookdetail

import app.model.BookExtension

class BookExtensionConsumer(private val viewModel: BookDetailViewModel) : (BookExtension) -> Unit {
    override fun invoke(it: BookExtension) {
        viewModel.refreshSubject.onNext(it)
    }
}
