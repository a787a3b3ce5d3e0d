package app.model

/**
 * A chapter of the book the end page recommends.
 */
data class EndPageBookItem(
    val chapterTitle: String = "",
    val desc: String = ""
)
