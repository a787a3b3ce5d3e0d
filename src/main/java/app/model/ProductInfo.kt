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
    val desc: String = ""
) {
    val productType: PurchaseProduct.ProductType get() = type
}
