/*
 * Builds a PurchaseWithBanner from its network model: each data entry goes through
 * toPurchaseProduct, and banner goes through toLinkBanner, staying null when absent.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import app.book.dao.toLinkBanner
import app.book.dao.toPurchaseProduct
import app.model.PurchaseWithBanner

internal object PurchaseWithBannerMapper : Function1<PurchaseWithBannerModel, PurchaseWithBanner> {

    override fun invoke(it: PurchaseWithBannerModel) = PurchaseWithBanner(
        it.data.map { item -> item.toPurchaseProduct() },
        it.banner?.toLinkBanner()
    )
}
