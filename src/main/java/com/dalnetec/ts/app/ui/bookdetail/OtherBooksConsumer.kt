/*
 * Forwards each list of Books it is given to the view model's editSubject.
 */
package com.dalnetec.ts.app.ui.bookdetail

import app.model.Book

class OtherBooksConsumer(private val viewModel: BookDetailViewModel) : (List<Book>) -> Unit {
    override fun invoke(it: List<Book>) {
        viewModel.editSubject.onNext(it)
    }
}
