/*
 * Builds the single fuel bag product from the dialog's skuId, price and currency, and attaches the
 * SKU item with that id, or null. Price is converted to Float, scaled by 100 and truncated, so 2.5
 * becomes 250.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import com.elritix.domain.model.PurchaseProduct
import app.model.ProductInfo
import app.payment2.SkuItem

internal class ProductListSkuMapper(
    private val viewModel: PaymentDialogViewModel
) : Function1<List<SkuItem>, List<SkuWrapper>> {
  override fun invoke(skuItems: List<SkuItem>): List<SkuWrapper> {
    val wrapMap = skuItems.associateBy { it.id }
    val product =
        ProductInfo(
            viewModel.skuId,
            (viewModel.price.toFloat() * 100).toInt(),
            viewModel.currencyCode,
            PurchaseProduct.ProductType.FUELBAG
        )
    return listOf(SkuWrapper(product, wrapMap[viewModel.skuId]))
  }
}
