/*
 * Wraps a BookShelf with mutable reading progress, favorite and auto-subscribe flags, times and
 * string categories.
 */
package app.model

data class ExtendBookShelf(
    var bookShelf: BookShelf,
    var chapterId: Int,
    // chapter index
    var chapterPosition: Int,
    // content charIndex
    var indexPosition: Int,
    var chapterTitle: String?,
    // last read time
    var readTime: Long,
    var favorite: Boolean,
    var autoSubscribe: Boolean,
    var favTime: Long,
    var list: List<Category<String>>
)
