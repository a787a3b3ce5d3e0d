/*
 * Builds a one-item success resource pairing a copy of the product, with its type set to FUELBAG,
 * with the SKU item whose id equals the dialog's skuId. Items are indexed by id first, so with
 * duplicate ids the last one wins, and a missing id leaves the detail null.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import com.elritix.domain.model.PurchaseProduct
import group.deny.app.reader.toSuccessResource
import app.model.ProductInfo
import app.payment2.SkuItem
import resource.ComponentResource

internal class ProductInfoWrapperMapper(
    private val product: ProductInfo,
    private val viewModel: PaymentDialogViewModel
) : Function1<List<SkuItem>, ComponentResource<*>> {
  override fun invoke(skuItems: List<SkuItem>): ComponentResource<*> {
    val wrapMap = skuItems.associateBy { it.id }
    return listOf(
            SkuWrapper(
                product.copy(type = PurchaseProduct.ProductType.FUELBAG),
                wrapMap[viewModel.skuId]
            )
        )
        .toSuccessResource()
  }
}
