/*
 * Wraps a BookShelfEntity with the user's reading position and favorite state.
 */
package app.book.entity

/**
 * copy() shares the same bookShelf instance, and chapterTitle defaults to null, not an empty
 * string.
 */
data class ExtendBookShelfEntity(
    // 书籍实体
    var bookShelf: BookShelfEntity,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var chapterTitle: String? = null,
    var readTime: Long = 0,
    var favorite: Boolean = false,
    var autoSubscribe: Boolean = false,
    var favTime: Long = 0
)
