/*
 * Describes a discount product by SKU, currency, coin name and integer price, plus untyped lists.
 */
package app.model

data class DiscountProduct(
    val skuId: String,
    val currencyCode: String,
    val coinName: String,
    val price: Int,
    val averageReduction: String,
    val ruleDesc: String,
    val discountRank: List<*>,
    val imageUrl: String,
    val privileges: List<*>,
    val images: List<*>
)
