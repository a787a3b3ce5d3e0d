/*
 * Opens a comment edit dialog on the activity with maxLength 500 and minLength 0, and sets
 * viewModel.bookId to the activity's bookId before showing it.
 */
package com.dalnetec.ts.app.ui.bookdetail

class BookDetailSimpleItemClickEdit(private val activity: BookDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.run {
            CommentEditDialog(this).apply {
                maxLength = 500
                viewModel.bookId = bookId
                minLength = 0
            }.show()
        }
    }
}
