/*
 * Stateless mapper that turns one network product model into ProductInfo through
 * toPurchaseProduct.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import app.book.dao.toPurchaseProduct
import app.model.ProductInfo

internal object PurchaseDataRepositoryGetProductInfo1 :
    Function1<PurchaseProductModel, ProductInfo> {
    override fun invoke(it: PurchaseProductModel) =
        it.toPurchaseProduct()
}
