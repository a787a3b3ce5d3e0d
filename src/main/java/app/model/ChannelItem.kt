package app.model

/**
 * A recommend channel of the store (home, boutique, ...).
 */
data class ChannelItem(
    val id: String = "",
    val name: String = ""
)
