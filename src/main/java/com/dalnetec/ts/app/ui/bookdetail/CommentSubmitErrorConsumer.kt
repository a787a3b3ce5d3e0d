/*
 * Passes each Throwable through toErrorInfo, then emits ReactiveUtils.toError of its code and desc
 * on the comment edit view model's hideSubject.
 */
package com.dalnetec.ts.app.ui.bookdetail

import group.deny.app.reader.ReactiveUtils
import errors.toErrorInfo

class CommentSubmitErrorConsumer(private val viewModel: CommentEditViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.hideSubject.onNext(
            ReactiveUtils.toError(it.toErrorInfo().code, it.toErrorInfo().desc)
        )
    }
}
