package app.model

/**
 * A book of a book topic.
 */
data class TopicBook(
    val id: Int = 0,
    val title: String = "",
    val author: String = "",
    val description: String = "",
    val cover: Image? = null,
    val status: Int = 0,
    val wordCount: Int = 0,
    val voteCount: Int = 0,
    var onShelf: Boolean = false
)
