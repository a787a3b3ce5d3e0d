/*
 * Pushes each result resource onto resultSubject, which the comment list renders.
 */
package com.dalnetec.ts.app.ui.comment

import domain.ComponentResource

class RequestResultSink(private val viewModel: CommentListViewModel) : (ComponentResource<*>) -> Unit {
    override fun invoke(r: ComponentResource<*>) {
        viewModel.resultSubject.onNext(r)
    }
}
