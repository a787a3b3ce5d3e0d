/*
 * Forwards a product info resource to the payment channels stream, then publishes the client's
 * platform paired with the channel name as the message. The client must be a GooglePaymentClient;
 * any other PaymentHelper makes the cast throw after the resource has already been sent.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import group.deny.app.reader.toSuccessResource
import group.deny.platform_google.payment.GooglePaymentClient
import app.payment.PaymentHelper
import resource.ComponentResource

internal class ProductInfoChannelForwarder(
    private val viewModel: PaymentDialogViewModel,
    private val paymentClient: PaymentHelper,
    private val channelName: String
) : Function1<ComponentResource<*>, Unit> {
  override fun invoke(resource: ComponentResource<*>) {
    viewModel.paymentChannelsSubject.onNext(resource)
    viewModel.messageSubject.onNext(
        Pair((paymentClient as GooglePaymentClient).platform, channelName).toSuccessResource()
    )
  }
}
