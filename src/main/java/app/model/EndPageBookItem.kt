package app.model

/**
 * A chapter of the book the end page recommends.
 */
data class EndPageBookItem(
    val chapterTitle: String = "",
    val desc: String = "",
    /** The chapter's id, the list's stable item id. */
    val id: Long = 0L
)
