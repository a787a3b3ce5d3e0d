/*
 * Per-book reading position, favorite state and badge for a user, with every field defaulted.
 */
package app.book.entity

/**
 * chapterPosition, autoSubscribe and firstChapterId are val, so changing them needs copy().
 */
data class BookLibraryEntity(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    val chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0,
    var favorite: Boolean = false,
    val autoSubscribe: Boolean = false,
    var favTime: Long = 0,
    var isGive: Int = 0,
    var uid: Int = 0,
    var badgeText: String = "",
    var badgeColor: String = "",
    val firstChapterId: Int = 0,
)
