package app.model

/**
 * The payment channels offered for a product.
 */
data class PaymentChannelList(
    val channels: List<PaymentChannelItem> = emptyList()
)
