package app.model

/**
 * A book of the boutique list with its cover size and reader counts.
 */
data class BoutiqueSummary(
    val bookId: Int = 0,
    val name: String = "",
    val title: String = "",
    val desc: String = "",
    val intro: String = "",
    val image: String = "",
    val readNum: String = "",
    val followCount: String = "",
    val coverWidth: Int = 1,
    val coverHeight: Int = 1
)
