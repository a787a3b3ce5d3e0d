/*
 * Converts each GiftPackItemModel into a GiftPackItem, copying packId, packName, packDesc, price
 * and gifts unchanged; order and length are preserved, and an empty input gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.GiftPackItemModel
import model.GiftPackItem

object GiftPackListMapper : (List<GiftPackItemModel>) -> List<GiftPackItem> {
    override fun invoke(it: List<GiftPackItemModel>): List<GiftPackItem> {
        return it.map { packModel ->
            GiftPackItem(
                packId = packModel.packId,
                packName = packModel.packName,
                packDesc = packModel.packDesc,
                price = packModel.price,
                gifts = packModel.gifts
            )
        }
    }
}
