/*
 * Passes each received Comment list, empty ones included, straight to the view model's
 * showAllSubject.
 */
package com.dalnetec.ts.app.ui.bookdetail

import lf.Comment

class CommentListConsumer(private val viewModel: BookDetailViewModel) : (List<Comment>) -> Unit {
    override fun invoke(it: List<Comment>) {
        viewModel.showAllSubject.onNext(it)
    }
}
