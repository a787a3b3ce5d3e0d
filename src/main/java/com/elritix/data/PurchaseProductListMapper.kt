/*
 * Converts each PurchaseProductModel into a ProductInfo through toPurchaseProduct, so the result
 * keeps the input's order and size, empty included.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import app.book.dao.toPurchaseProduct
import app.model.ProductInfo

internal object PurchaseProductListMapper : Function1<List<PurchaseProductModel>, List<ProductInfo>> {

    override fun invoke(it: List<PurchaseProductModel>): List<ProductInfo> =
        it.map { item -> item.toPurchaseProduct() }
}
