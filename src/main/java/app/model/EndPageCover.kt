package app.model

/**
 * The cover of an end-page book.
 */
data class EndPageCover(
    val url: String = ""
)
