package app.model

/**
 * The books a ranking lists.
 */
data class RankingList(
    val books: List<RankBook> = emptyList(),
    val total: Int = 0
)
