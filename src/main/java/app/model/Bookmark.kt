package app.model

/**
 * A bookmark in a book: the chapter and the position in it, the chapter's title, the marked text and when it was made. id is null until the database gives one.
 */
data class Bookmark(
    val id: Int? = null,
    val bookId: Int = 0,
    val chapterId: Int = 0,
    val position: Int = 0,
    val indexPosition: Int = 0,
    val title: String = "",
    val desc: String = "",
    val time: Long = 0L,
    val userId: Int = 0
)
