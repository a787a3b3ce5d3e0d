package app.model

/**
 * An order the server made for a product: its number, the sku and the link that pays it.
 */
data class CreateOrderResult(
    val orderId: String = "",
    val skuId: String = "",
    val payUrl: String = "",
    val channel: String = ""
)
