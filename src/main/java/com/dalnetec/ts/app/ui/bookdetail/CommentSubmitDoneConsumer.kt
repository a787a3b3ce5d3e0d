/*
 * On a CommentResult, ignores its content and emits ReactiveUtils.toResult of an empty string on
 * hideSubject.
 */
package com.dalnetec.ts.app.ui.bookdetail

import group.deny.app.reader.ReactiveUtils
import lf.CommentResult

class CommentSubmitDoneConsumer(private val viewModel: CommentEditViewModel) : (CommentResult) -> Unit {
    override fun invoke(it: CommentResult) {
        viewModel.hideSubject.onNext(ReactiveUtils.toResult(""))
    }
}
