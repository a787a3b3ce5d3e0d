/*
 * Reacts to a client readiness signal by asking the view model to fetch product info for the given
 * channel; the flag is not checked, so false triggers the fetch too.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.payment.PaymentHelper

internal class ChannelRequestSubscriber(
    private val viewModel: PaymentDialogViewModel,
    private val paymentClient: PaymentHelper,
    private val channelCode: String,
    private val channelName: String
) : Function1<Boolean, Unit> {
  override fun invoke(ready: Boolean) {
    viewModel.fetchProductInfo(paymentClient, channelCode, channelName)
  }
}
