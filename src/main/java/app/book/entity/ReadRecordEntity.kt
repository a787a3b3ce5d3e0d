package app.book.entity

/**
 * A reading session: which chapter of which book the user read, and for how many seconds. id is
 * null until the database gives one.
 */
data class ReadRecordEntity(
    val id: Int? = null,
    val userId: Int = 0,
    val bookId: Int = 0,
    val chapterId: Int = 0,
    val readTime: Int = 0
)
