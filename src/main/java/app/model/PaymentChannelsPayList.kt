/*
 * Bundles payment channels and products with a review flag and a count.
 */
package app.model

data class PaymentChannelsPayList(
    val channels: List<PaymentChannel>,
    val products: List<ProductInfo>,
    val isReview: Boolean,
    val userPrizeNumber: Int
)
