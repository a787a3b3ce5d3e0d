package app.model

/**
 * How many readers follow a book's subscription.
 */
data class ObserverCountResult(
    val count: Int = 0
)
