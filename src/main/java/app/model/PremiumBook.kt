/*
 * Pairs a book's id, name and optional cover with integer premium and status.
 */
package app.model

data class PremiumBook(
    val bookCover: BookCover?,
    val bookId: Int,
    val bookName: String,
    val premium:Int,
    val status:Int
)
