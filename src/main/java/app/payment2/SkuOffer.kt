/*
 * One offer under a SKU, with its own price and microsPrice.
 */
package app.payment2

data class SkuOffer(
    val id: String,
    val price: String,
    val microsPrice: Long
)
