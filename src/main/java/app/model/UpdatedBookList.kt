package app.model

/**
 * A titled list of books updated lately.
 */
data class UpdatedBookList(
    val name: String = "",
    val books: List<Book> = emptyList()
)
