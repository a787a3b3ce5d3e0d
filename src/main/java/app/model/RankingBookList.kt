package app.model

/**
 * One page of a ranking's books, with the total count.
 */
data class RankingBookList(
    val books: List<RankBook> = emptyList(),
    val total: Int = 0
)
