/*
 * Applies a like change locally once the like request succeeds, then redraws that row through
 * loadSubject.
 */
package com.dalnetec.ts.app.ui.comment

import group.deny.app.reader.toSuccessResource
import model.Comment

class VoteCommentSuccess(
    private val comment: Comment,
    private val viewModel: CommentListViewModel,
    private val v: Pair<Int, Comment>
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        // The vote is toggled. For example, voteState 1 with count 5 becomes 0 with 4, and any
        // other state becomes 1 with the count plus one.
        if (comment.voteState == 1) {
            comment.voteState = 0
            comment.voteCount--
        } else {
            comment.voteState = 1
            comment.voteCount++
        }
        viewModel.loadSubject.onNext(v.toSuccessResource())
    }
}
