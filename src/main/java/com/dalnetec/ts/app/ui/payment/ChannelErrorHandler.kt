/*
 * Reports a failed channel request by sending the error's code and description to loadingSubject,
 * then still publishing the channel and name as success on stateSubject.
 */
package com.dalnetec.ts.app.ui.payment

import group.deny.app.reader.ReactiveUtils
import errors.toErrorInfo

class ChannelErrorHandler(
    private val viewModel: PaymentViewModel, private val channel: String,
    private val channelName: String
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.loadingSubject.onNext(ReactiveUtils.error(e.toErrorInfo().code, e.toErrorInfo().desc))
        viewModel.stateSubject.onNext(ReactiveUtils.success(channel to channelName))
    }
}
