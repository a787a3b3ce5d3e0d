package app.model

/**
 * An order made through WeChat Pay.
 */
data class WechatOrder(
    val appId: String = "",
    val partnerId: String = "",
    val prepayId: String = "",
    val nonceStr: String = "",
    val timestamp: String = "",
    val sign: String = ""
)
