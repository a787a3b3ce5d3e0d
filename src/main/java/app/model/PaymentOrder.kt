package app.model

/**
 * A payment order of the user: its sku, price, status and the link that pays it.
 */
data class PaymentOrder(
    val coin: Int = 0,
    val premium: Int = 0,
    val price: String = "",
    val createTime: Long = 0L,
    val orderId: String = "",
    val status: Int = 0,
    val skuId: String = "",
    val expiryTime: Long = 0L,
    val statusDesc: String = "",
    val channel: String = "",
    val payUrl: String = ""
) {
    /** The store's purchase token, once the order is paid (the stored orders waiting for completion). */
    var purchaseToken: String = ""
}
