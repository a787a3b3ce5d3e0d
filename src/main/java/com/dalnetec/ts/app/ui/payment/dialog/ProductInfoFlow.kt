/*
 * Given a product for the dialog's sku, queries SKU details for skuId alone and maps each answer
 * into a one-item fuel bag resource through ProductInfoWrapperMapper.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import io.reactivex.Observable
import app.model.ProductInfo
import app.payment.PaymentHelper
import resource.ComponentResource

internal class ProductInfoFlow(
    private val paymentClient: PaymentHelper,
    private val viewModel: PaymentDialogViewModel
) : Function1<ProductInfo, Observable<ComponentResource<*>>> {
  override fun invoke(it: ProductInfo): Observable<ComponentResource<*>> {
    return paymentClient
        .querySkuDetails(arrayListOf(viewModel.skuId))
        .map(ProductInfoWrapperMapper(it, viewModel))
  }
}
