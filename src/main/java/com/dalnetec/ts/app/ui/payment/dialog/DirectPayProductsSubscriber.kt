/*
 * On readiness, queries SKU details for a one-element list holding the dialog's skuId, whatever
 * the value of the ready flag.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.payment.PaymentHelper

internal class DirectPayProductsSubscriber(
    private val paymentClient: PaymentHelper,
    private val viewModel: PaymentDialogViewModel
) : Function1<Boolean, Unit> {
  override fun invoke(ready: Boolean) {
    paymentClient.querySkuDetails(arrayListOf(viewModel.skuId))
  }
}
