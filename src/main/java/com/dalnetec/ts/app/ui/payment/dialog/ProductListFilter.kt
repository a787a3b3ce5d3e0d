/*
 * Pairs each server product with its SKU item by id, or null if missing, with the last item
 * winning on duplicate ids. Server order is kept, then products not matching skuId are dropped
 * unless skuId is blank.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import app.model.ProductInfo
import app.payment2.SkuItem

internal class ProductListFilter(
    private val products: List<ProductInfo>,
    private val viewModel: PaymentDialogViewModel
) : Function1<List<SkuItem>, List<SkuWrapper>> {
  override fun invoke(skuItems: List<SkuItem>): List<SkuWrapper> {
    val wrapMap = skuItems.associateBy { it.id }
    return products
        .map { SkuWrapper(it, wrapMap[it.id]) }
        .filter { viewModel.skuId.isBlank() || it.product.id == viewModel.skuId }
  }
}
