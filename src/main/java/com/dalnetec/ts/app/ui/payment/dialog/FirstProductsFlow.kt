/*
 * Once the client signals, queries SKU details for the given products' ids and pairs each product,
 * in its original order, with the SKU item of the same id, or null when none came back.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import io.reactivex.Observable
import app.model.ProductInfo
import app.payment.PaymentHelper

internal class FirstProductsFlow(
    private val paymentClient: PaymentHelper,
    private val products: List<ProductInfo>
) : Function1<Boolean, Observable<List<SkuWrapper>>> {
  override fun invoke(it: Boolean): Observable<List<SkuWrapper>> {
    val productIds = products.map { product -> product.id }
    return paymentClient
        .querySkuDetails(productIds)
        .map(SkuItemsToProductWrappers(products))
  }
}
