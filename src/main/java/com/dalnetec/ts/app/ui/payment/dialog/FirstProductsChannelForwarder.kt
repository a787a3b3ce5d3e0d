/*
 * Forwards the first channel's product resource to the payment channels stream, then publishes
 * that channel's code and name as a success message, so both streams update per emission.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import group.deny.app.reader.toSuccessResource
import resource.ComponentResource

internal class FirstProductsChannelForwarder(
    private val viewModel: PaymentDialogViewModel,
    private val channelCode: String,
    private val channelName: String
) : Function1<ComponentResource<*>, Unit> {
  override fun invoke(resource: ComponentResource<*>) {
    viewModel.paymentChannelsSubject.onNext(resource)
    viewModel.messageSubject.onNext(Pair(channelCode, channelName).toSuccessResource())
  }
}
