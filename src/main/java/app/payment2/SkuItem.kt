/*
 * One SKU's id, currency, price and microsPrice, two flags, and offers, empty by default.
 */
package app.payment2

data class SkuItem(
    val id: String,
    val currency: String,
    val price: String,
    val microsPrice: Long,
    val introductory: Boolean = false,
    val isVersion5Subs: Boolean = false,
    val offers: List<SkuOffer> = listOf()
)
