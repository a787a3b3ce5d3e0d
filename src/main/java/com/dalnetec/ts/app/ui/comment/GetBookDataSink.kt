/*
 * Forwards each Book it receives into the view model's dataSubject.
 */
package com.dalnetec.ts.app.ui.comment

import app.model.Book

class GetBookDataSink(private val viewModel: CommentDataViewModel) : (Book) -> Unit {
    override fun invoke(book: Book) {
        viewModel.dataSubject.onNext(book)
    }
}
