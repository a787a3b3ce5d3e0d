/*
 * Chooses which SKU details to query for the product list. For quantity 4 it queries only the
 * dialog's skuId and maps the result into one fuel bag built from the dialog's price; otherwise it
 * queries every server product id and maps the result through ProductListFilter.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import io.reactivex.Observable
import app.model.ProductInfo
import app.payment.PaymentHelper

internal class ProductListFlow(
    private val viewModel: PaymentDialogViewModel,
    private val paymentClient: PaymentHelper
) : Function1<List<ProductInfo>, Observable<List<SkuWrapper>>> {
  override fun invoke(products: List<ProductInfo>): Observable<List<SkuWrapper>> {
    // The server's products are ignored on this path.
    if (viewModel.quantity == 4) {
      return paymentClient
          .querySkuDetails(arrayListOf(viewModel.skuId))
          .map(ProductListSkuMapper(viewModel))
    }
    val productIds = products.map { product -> product.id }
    return paymentClient
        .querySkuDetails(productIds)
        .map(ProductListFilter(products, viewModel))
  }
}
