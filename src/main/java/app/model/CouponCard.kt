package app.model

/**
 * A coupon card from the welfare page.
 */
data class CouponCard(
    val cardId: Int = 0,
    val cardType: Int = 0,
    val title: String = "",
    val desc: String = "",
    val price: Int = 0,
    val couponValue: Int = 0,
    val validStart: Long = 0L,
    val validEnd: Long = 0L,
    val status: Int = 0,
    val icon: String = "",
    val color: String = "",
    val unit: String = "",
    val discount: Int = 0,
    val minAmount: Int = 0,
    val bookId: Int = 0,
    val useType: Int = 0,
    val link: String = "",
    val remark: String = "",
    val label: String = "",
    /** The one-line summary under the title, the action button's text and the hint beside it. */
    val shortDesc: String = "",
    val actionText: String = "",
    val actionHint: String = "",
    /** Whether the expiry reminder row is hidden. */
    val hideRemind: Boolean = false
) {
    /** The names the coupon list reads the card by; times are in seconds. */
    val name: String get() = title
    val startTime: Long get() = validStart
    val endTime: Long get() = validEnd
    val couponId: Int get() = cardId
    val deepLink: String get() = link

    /** Whether the list shows the card's description; it starts folded. */
    var expanded: Boolean = false
}
