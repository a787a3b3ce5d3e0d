package app.model

/**
 * A choice of the batch subscribe dialog: how many chapters, and the discount it gives.
 */
data class SubscribeCountItem(
    val count: Int = 0,
    val discount: Int = 0,
    val discountValue: String = "",
    val activity: String = ""
)
