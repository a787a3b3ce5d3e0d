/*
 * Starts product loading once a payment client reports ready. With a skuId set it delegates to the
 * view model's fetchProductInfo. Otherwise it fetches the platform's product list, resolves SKU
 * details through ProductListFlow, wraps the result or any error as a resource and forwards it
 * with the platform and channel name.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import group.deny.platform_google.payment.GooglePaymentClient
import app.payment.PaymentHelper

internal class GetProductListSubscriber(
    private val viewModel: PaymentDialogViewModel,
    private val paymentClient: PaymentHelper,
    private val channelCode: String,
    private val channelName: String
) : Function1<Boolean, Unit> {
  override fun invoke(ready: Boolean) {
    if (viewModel.skuId.isNotBlank()) {
      viewModel.fetchProductInfo(paymentClient, channelCode, channelName)
    } else {
      // In this branch skuId is blank, so the source argument evaluates to "dialog"; the client
      // must be a GooglePaymentClient or the cast throws.
      val disposable =
          viewModel.repository
              .fetchProducts(
                  (paymentClient as GooglePaymentClient).platform,
                  if (viewModel.skuId.isNotBlank()) "app" else "dialog"
              )
              .flatMapObservable(ProductListFlow(viewModel, paymentClient))
              .map(ProductListResultMapper)
              .onErrorReturn(ProductListErrorMapper)
              .doOnNext(ProductListChannelForwarder(viewModel, paymentClient, channelName))
              .subscribe()
      // The subscription is stored as channelDisposable and also added to the view model's
      // disposables collection.
      viewModel.channelDisposable = disposable
      viewModel.disposables.add(disposable)
    }
  }
}
