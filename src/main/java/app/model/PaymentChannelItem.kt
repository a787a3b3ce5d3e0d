package app.model

/**
 * A payment channel as the channel list names it.
 */
data class PaymentChannelItem(
    val channel: String = "",
    val channelName: String = ""
)
