package app.model

/**
 * A payment channel (Google Play, PayPal, ...) with its icon and the discount it shows.
 */
data class PaymentChannel(
    val id: Int = 0,
    val title: String = "",
    val iconUrl: String = "",
    val type: String = "",
    val discount: String? = null,
    val extra: String = "",
    val code: String = "",
    val isDefault: Boolean = false
)
