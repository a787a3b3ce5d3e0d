/*
 * Turns a like click into a like request. It sends true when voteState is not 1 and false when it
 * is 1, then passes the outcome to VoteCommentSuccess or VoteCommentFailure.
 */
package com.dalnetec.ts.app.ui.comment

import model.Comment

class ObserveClickVoteCommentSubscriber(private val viewModel: CommentListViewModel) :
    (Pair<Int, Comment>) -> Unit {
    override fun invoke(v: Pair<Int, Comment>) {
        val comment = v.second
        viewModel.addDisposable(
            viewModel.repository.submitCommentLike(comment.id, comment.voteState != 1)
                .doOnSuccess(VoteCommentSuccess(comment, viewModel, v))
                .doOnError(VoteCommentFailure(comment, viewModel, v))
                .subscribe()
        )
    }
}
