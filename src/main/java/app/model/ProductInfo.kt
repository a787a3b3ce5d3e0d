package app.model

import com.elritix.domain.model.PurchaseProduct

/**
 * A product that a payment channel sells: its store sku, its price in cents and currency, and its
 * kind. id and name default to the sku when the server gives no other.
 */
data class ProductInfo(
    val skuId: String,
    val price: Int,
    val currencyCode: String,
    val type: PurchaseProduct.ProductType,
    val id: String = skuId,
    val name: String = "",
    val desc: String = "",
    /** A first-purchase (new user) offer. */
    val introductory: Boolean = false,
    /** The bonus coins the product adds, as text ("" when none). */
    val voucher: String = "",
    /** The corner badge's text and colour ("" when none: no badge, or the default colour). */
    val badge: String = "",
    val badgeColor: String = "",
    /** The promotion line shown with the product ("" when none). */
    val couponText: String = "",
    /** The coins the product gives and the bonus coins that come with them, as text ("" when none). */
    val coins: String = "",
    val bonusCoins: String = "",
    /** The coin count the product stands for; the first top-up offer; the order and default of the pick. */
    val count: Int = 0,
    val firstTopUp: Boolean = false,
    val selectPriority: Int = 0,
    val defaultSelected: Boolean = false,
    /** The product's tag, as the purchase is reported with. */
    val tag: String = "",
    /** The bonus coins the row shows as a prize; how many may be bought, and how many the user has bought. */
    val vouchersPrize: Int = 0,
    val limitedNum: Int = 0,
    val currentPurchaseCount: Int = 0
) {
    val productType: PurchaseProduct.ProductType get() = type

    /** The rows' names: the price in cents, its currency, the coins and the bonus coins. */
    val micros: Int get() = price
    val priceCents: Int get() = price
    val currency: String get() = currencyCode
    val amount: String get() = coins
    val bonus: String get() = bonusCoins
}
