package app.payment2

/**
 * Channel defaults to "googleplay" when omitted, and the other fields have no defaults.
 */
data class PurchaseInfo(
    val skuId: String,          // 商品id
    val purchaseToken: String,  // 购买凭证
    val orderId: String,        // 订单号
    val channel: String = "googleplay",// 支付渠道
    val isAcknowledge: Boolean,  // 订单是否被确认
)
