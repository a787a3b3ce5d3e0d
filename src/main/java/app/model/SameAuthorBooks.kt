/*
 * Groups an Author with an untyped List<*> of books, a separate Int total and an app link.
 */
package app.model

data class SameAuthorBooks(
        val author: Author,
        val books: List<*>,
        val booksTotal: Int,
        val appLink: String
)
