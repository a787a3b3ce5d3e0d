/*
 * Handles a failed like request. It first emits the unchanged pair as success, so the row is
 * redrawn with its old state, then emits an error resource with code and description for a toast.
 */
package com.dalnetec.ts.app.ui.comment

import errors.toErrorInfo
import group.deny.app.reader.toErrorResource
import group.deny.app.reader.toSuccessResource
import model.Comment

class VoteCommentFailure(
    private val comment: Comment,
    private val viewModel: CommentListViewModel,
    private val v: Pair<Int, Comment>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.loadSubject.onNext(v.toSuccessResource())
        viewModel.loadSubject.onNext(e.toErrorInfo().code.toErrorResource(e.toErrorInfo().desc))
    }
}
