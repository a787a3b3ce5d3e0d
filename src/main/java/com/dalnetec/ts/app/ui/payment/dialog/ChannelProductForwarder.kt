/*
 * Forwards a finished channel product resource, success or error alike, to the payment channels
 * stream, then publishes the channel code and name pair as a success message.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import group.deny.app.reader.toSuccessResource
import resource.ComponentResource

internal class ChannelProductForwarder(
    private val viewModel: PaymentDialogViewModel,
    private val channel: String,
    private val channelName: String
) : Function1<ComponentResource<*>, Unit> {
  override fun invoke(resource: ComponentResource<*>) {
    viewModel.paymentChannelsSubject.onNext(resource)
    viewModel.messageSubject.onNext(Pair(channel, channelName).toSuccessResource())
  }
}
