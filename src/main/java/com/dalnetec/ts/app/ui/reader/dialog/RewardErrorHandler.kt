package com.dalnetec.ts.app.ui.reader.dialog

import app.util.MessageMappers
import group.deny.app.reader.ReactiveUtils

/**
 * Sends the failure's code and description to rewardSubject as a value rather than terminating the
 * subject.
 */
class RewardErrorHandler(private val viewModel: RewardViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.rewardSubject.onNext(
            ReactiveUtils.errorResult(MessageMappers.toMessage(error).code, MessageMappers.toMessage(error).desc)
        )
    }
}
