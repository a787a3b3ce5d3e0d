package com.dalnetec.ts.app.ui.account.bind

import group.deny.app.reader.ReactiveUtils
import mappers.MessageMappers

/**
 * Unbind errors go to unbindStateSubject, kept apart from the bind state stream.
 */
internal class UnbindPlatformErrorHandler(private val viewModel: BindViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.unbindStateSubject.onNext(
            ReactiveUtils.failure(
                MessageMappers.toMessage(error).code,
                MessageMappers.toMessage(error).desc
            )
        )
    }
}
