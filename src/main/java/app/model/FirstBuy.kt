package app.model

/**
 * A first-purchase offer shown among the premium privileges.
 */
data class FirstBuy(
    val title: String = "",
    val subtitle: String = "",
    val coupon: String = ""
)
