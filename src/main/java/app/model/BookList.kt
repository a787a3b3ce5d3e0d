package app.model

/**
 * No field has a default, so all four are required at construction.
 */
data class BookList(
    val cover: BookCover2,
    val bookId: Int,
    val bookName: String,
    val sectionId: Int
)
