/*
 * Pushes each loaded bookshelf list onto the view model's state subject.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager

import app.model.BookAndExtension

class RequestBookshelfDisposable1(private val viewModel: BookshelfManagerViewModel) : (List<BookAndExtension>) -> Unit {

    override fun invoke(list: List<BookAndExtension>) {
        viewModel.stateSubject.onNext(list)
    }
}
