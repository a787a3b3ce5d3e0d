/*
 * Turns each product into a Sku with no detail, keeping list order.
 */
package com.dalnetec.ts.app.ui.payment

import app.model.ProductInfo
import q6.Sku

object ChannelSkuMapper : (List<ProductInfo>) -> List<Sku> {
    override fun invoke(products: List<ProductInfo>): List<Sku> = products.map { Sku(it, null) }
}
