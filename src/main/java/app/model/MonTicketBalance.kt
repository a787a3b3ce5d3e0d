package app.model

/**
 * The user's monthly ticket balance.
 */
data class MonTicketBalance(
    val balance: Int = 0
)
