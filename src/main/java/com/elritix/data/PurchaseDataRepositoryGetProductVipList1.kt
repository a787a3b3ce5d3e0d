/*
 * Maps a list of VIP products to ProductInfo items one by one with toPurchaseProduct, keeping
 * order and length.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import app.book.dao.toPurchaseProduct
import app.model.ProductInfo

internal object PurchaseDataRepositoryGetProductVipList1 :
    Function1<List<PurchaseProductModel>, List<ProductInfo>> {
    override fun invoke(list: List<PurchaseProductModel>) =
        list.map { it.toPurchaseProduct() }
}
