package app.model

/**
 * Channels and products are independent lists; nothing here pairs a product with a channel.
 */
data class PaymentChannelsPayList(
    val channels: List<Channel>,
    val products: List<PaymentChannelsProduct>,
    val isReview: Boolean,
    val userPrizeNumber: Int
)
