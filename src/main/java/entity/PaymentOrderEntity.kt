package entity

/**
 * A row of the book database's payment_order table: an order the user started, kept until the
 * store's purchase token for it has been verified.
 */
data class PaymentOrderEntity(
    @JvmField var skuId: String = "",
    @JvmField var id: String = "",
    @JvmField var coin: Int = 0,
    @JvmField var premium: Int = 0,
    @JvmField var price: Double = 0.0,
    @JvmField var createTime: Long = 0L,
    @JvmField var status: Int = 0,
    @JvmField var statusDesc: String = "",
    @JvmField var expiryTime: Long = 0L,
    @JvmField var channel: String = "",
    @JvmField var orderType: Int = 0,
    @JvmField var purchaseToken: String = ""
)
