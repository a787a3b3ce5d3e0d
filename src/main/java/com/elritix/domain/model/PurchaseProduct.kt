/*
 * Immutable domain description of a purchasable product, carrying display strings, price,
 * currency, badge styling, VIP and coin details, plus a category.
 */
package com.elritix.domain.model

data class PurchaseProduct(
    val id: String,
    val name: String,
    val premium: String,
    val priceValue: Int,
    val first: Boolean,
    val currencyCode: String,
    val type: ProductType,
    val badgeText: String,
    val badgeColor: String,
    val isOpenVip: Boolean,
    val vipPremium: String,
    val prize: String,
    val coinNum: String,
    val premiumNum: String,
) {
    /**
     * Category of a product; NONE is a member of its own, separate from the other three
     * categories.
     */
    enum class ProductType {
        RECOMMEND,
        ACTIVITY,
        NONE,
        FUELBAG
    }

}
