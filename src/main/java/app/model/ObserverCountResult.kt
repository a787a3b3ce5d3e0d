package app.model

/**
 * How many readers follow a book's subscription.
 */
data class ObserverCountResult(
    val count: Int = 0,
    /** The batch-unlock quote: the first and last chapter of the batch, its list and discounted price, and the extra balance that counts towards it. */
    val firstChapterTitle: String = "",
    val lastChapterTitle: String = "",
    val price: Int = 0,
    val discountPrice: Int = 0,
    val extraBalance: Int = 0
)
