/*
 * Turns a failed channel-list request into an error resource on loadingSubject, built from the
 * error's code and description.
 */
package com.dalnetec.ts.app.ui.payment

import group.deny.app.reader.ReactiveUtils
import errors.toErrorInfo

class ChannelsErrorConsumer(private val viewModel: PaymentViewModel) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) =
        viewModel.loadingSubject.onNext(ReactiveUtils.error(e.toErrorInfo().code, e.toErrorInfo().desc))

}
