/*
 * Attaches SKU details to products by id and keeps every product in its original order. A product
 * with no matching item gets null, and duplicate item ids keep the last one.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import app.model.ProductInfo
import app.payment2.SkuItem

internal class SkuItemsToProductWrappers(private val products: List<ProductInfo>) :
    Function1<List<SkuItem>, List<SkuWrapper>> {
  override fun invoke(skuItems: List<SkuItem>): List<SkuWrapper> {
    val wrapMap = skuItems.associateBy { it.id }
    return products.map { SkuWrapper(it, wrapMap[it.id]) }
  }
}
