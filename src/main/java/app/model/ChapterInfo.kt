package app.model

/**
 * What a read report answered: chapters to remind of, the premium earned, a message, and when to report next.
 */
data class ChapterInfo(
    val ids: List<Int> = emptyList(),
    val newRemind: Boolean = false,
    val premium: Int = 0,
    val message: String = "",
    val nextTime: Long = 0L
)
