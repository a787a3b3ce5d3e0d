package com.dalnetec.ts.app.ui.bookdetail

import com.dalnetec.ts.app.ui.comment.CommentActivity

class BookDetailCommentAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Does nothing until the book has loaded.
        activity.book?.let {
            CommentActivity.start(activity, it.id)
        }
    }
}
