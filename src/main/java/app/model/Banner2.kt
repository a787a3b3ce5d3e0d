package app.model

/**
 * A banner on the store page; linkType tells whether it opens a book (bookId) or a link.
 */
data class Banner2(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",
    val link: String = "",
    val linkType: String = "",
    val bookId: Int = 0,
    val position: Int = 0
)
