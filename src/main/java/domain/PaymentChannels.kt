package domain

import app.model.PaymentChannel

/** The payment channels the server offers the user, and whether the app is in store review. */
data class PaymentChannels(
    val channels: List<PaymentChannel> = emptyList(),
    val isReview: Boolean = false
)
