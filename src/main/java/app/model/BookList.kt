/*
 * Identifies a book by id and name, with its cover and section id.
 */
package app.model

data class BookList(
    val cover: BookCover,
    val bookId: Int,
    val bookName: String,
    val sectionId: Int
)
