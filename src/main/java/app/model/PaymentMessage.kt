package app.model

/**
 * A message shown by a payment dialog, with its button text and image.
 */
data class PaymentMessage(
    val code: Int = 0,
    val message: String = "",
    val title: String = "",
    val subtitle: String = "",
    val buttonText: String = "",
    val type: Int = 0,
    val image: String = ""
)
