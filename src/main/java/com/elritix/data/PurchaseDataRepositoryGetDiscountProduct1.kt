/*
 * Maps a network discount product to DiscountProduct. Some fields are renamed, for example
 * currencyCode becomes currencyType, coinName becomes coin, averageReduction becomes discount,
 * ruleDesc becomes des and imageUrl becomes iconUrl. Each rank and privilege is converted one to
 * one, so the output lists keep the input order and length.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscountProductModel
import app.model.DiscountProduct
import app.model.DiscountRank
import app.model.Privilege

internal object PurchaseDataRepositoryGetDiscountProduct1 :
    Function1<DiscountProductModel, DiscountProduct> {
    /**
     * DiscountRank is built from positional arguments, so its constructor order must stay id,
     * coinNum, price, reduction, rank, description, or values will land in the wrong fields.
     */
    override fun invoke(it: DiscountProductModel) =
        DiscountProduct(
            skuId = it.skuId,
            currencyType = it.currencyCode,
            coin = it.coinName,
            price = it.price,
            discount = it.averageReduction,
            des = it.ruleDesc,
            discountRank = it.discountRank.map { rank ->
                DiscountRank(
                    rank.id,
                    rank.coinNum,
                    rank.price,
                    rank.reduction,
                    rank.rank,
                    rank.description
                )
            },
            iconUrl = it.imageUrl,
            privilege = it.privileges.map { privilege -> Privilege(privilege.title, privilege.description, privilege.icon) },
            images = it.images
        )
}
