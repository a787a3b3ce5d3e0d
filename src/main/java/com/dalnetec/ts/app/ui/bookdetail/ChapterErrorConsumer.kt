/*
 * Passes each Throwable through toErrorInfo, then emits ReactiveUtils.toError of the resulting
 * code and desc on messageSubject.
 */
package com.dalnetec.ts.app.ui.bookdetail

import group.deny.app.reader.ReactiveUtils
import errors.toErrorInfo

class ChapterErrorConsumer(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.messageSubject.onNext(
            ReactiveUtils.toError(it.toErrorInfo().code, it.toErrorInfo().desc)
        )
    }
}
