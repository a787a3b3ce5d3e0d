/*
 * Reports a failed channel product list request as an error resource built from the throwable's
 * error info code and description, then still publishes the channel code and name as a success
 * message.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import errors.toErrorInfo
import group.deny.app.reader.errorResource
import group.deny.app.reader.toSuccessResource

internal class ChannelProductListErrorForwarder(
    private val viewModel: PaymentDialogViewModel,
    private val channel: String,
    private val channelName: String
) : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    viewModel.paymentChannelsSubject.onNext(errorResource(e.toErrorInfo().code, e.toErrorInfo().desc))
    viewModel.messageSubject.onNext(Pair(channel, channelName).toSuccessResource())
  }
}
