/*
 * Turns a thrown error into an error result carrying the error's code and description, and pushes
 * it onto the view model's reward subject.
 */
package com.dalnetec.ts.app.ui.reader.dialog

import errors.toErrorInfo
import group.deny.app.reader.ReactiveUtils

class NewRewardErrorHandler(private val viewModel: RewardViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.rewardSubject.onNext(
            ReactiveUtils.errorResult(error.toErrorInfo().code, error.toErrorInfo().desc)
        )
    }
}
