package app.model

/**
 * A book the user spent coins on; isWholeBook when the whole book was bought, timestamp in seconds.
 */
data class SubscribeBookItem(
    val coinCount: Int = 0,
    val premiumCount: Int = 0,
    val chapterCount: Int = 0,
    val bookId: Int = 0,
    val title: String = "",
    val authorName: String = "",
    val isVip: Boolean = false,
    val cover: Image? = null,
    val isWholeBook: Boolean = false,
    val timestamp: Long = 0L,
    val sectionId: Int = 0
)
