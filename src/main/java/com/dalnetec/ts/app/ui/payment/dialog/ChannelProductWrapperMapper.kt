/*
 * Wraps one product as a one-element list, using a copy whose type is forced to FUELBAG and with
 * no SKU details; the input product is left unchanged.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import com.elritix.domain.model.PurchaseProduct
import app.model.ProductInfo

internal object ChannelProductWrapperMapper : Function1<ProductInfo, List<SkuWrapper>> {
  override fun invoke(it: ProductInfo): List<SkuWrapper> {
    return listOf(
        SkuWrapper(
            it.copy(type = PurchaseProduct.ProductType.FUELBAG),
            null
        )
    )
  }
}
