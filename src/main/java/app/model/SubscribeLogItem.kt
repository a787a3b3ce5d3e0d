package app.model

/**
 * One subscription of the subscribe record; timestamp in seconds.
 */
data class SubscribeLogItem(
    val id: Int = 0,
    val name: String = "",
    val subscribe: Int = 0,
    val timestamp: Long = 0L
)
