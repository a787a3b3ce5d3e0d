package com.dalnetec.ts.app.ui.bookdetail

import group.deny.app.reader.ReactiveUtils
import rb.MessageMappers

class CommentSubmitFailedConsumer(private val viewModel: CommentEditViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Emits the same error result as CommentSubmitErrorConsumer, built from the throwable.
        viewModel.hideSubject.onNext(
            ReactiveUtils.toError(MessageMappers.toMessage(it).code, MessageMappers.toMessage(it).desc)
        )
    }
}
