/*
 * Maps a product list with banner to PurchaseWithBanner. Each product in data goes through
 * toPurchaseProduct in order. The banner is converted with toLinkBanner only when present, and
 * stays null otherwise.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import app.book.dao.toLinkBanner
import app.book.dao.toPurchaseProduct
import app.model.PurchaseWithBanner

internal object PurchaseDataRepositoryGetProductListWithBanner1 :
    Function1<PurchaseWithBannerModel, PurchaseWithBanner> {
    override fun invoke(it: PurchaseWithBannerModel) = PurchaseWithBanner(
        list = it.data.map { product -> product.toPurchaseProduct() },
        banner = it.banner?.let { banner -> banner.toLinkBanner() }
    )
}
