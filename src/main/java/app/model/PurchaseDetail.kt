/*
 * Immutable purchase record: a Float fee, Int coin, premium and modify values, and product,
 * channel and currency-code strings.
 */
package app.model

data class PurchaseDetail(
        val orderFee: Float,
        val orderCoin: Int,
        val orderPremium: Int,
        val orderModify: Int,
        val productName: String,
        val channelName: String,
        val currencyCode: String
)
