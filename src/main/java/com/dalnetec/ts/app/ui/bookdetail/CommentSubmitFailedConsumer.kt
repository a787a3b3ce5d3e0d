/*
 * Builds an error value with ReactiveUtils.toError from the code and desc that toErrorInfo gives
 * for the Throwable, and emits it on hideSubject.
 */
package com.dalnetec.ts.app.ui.bookdetail

import group.deny.app.reader.ReactiveUtils
import errors.toErrorInfo

class CommentSubmitFailedConsumer(private val viewModel: CommentEditViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.hideSubject.onNext(
            ReactiveUtils.toError(it.toErrorInfo().code, it.toErrorInfo().desc)
        )
    }
}
