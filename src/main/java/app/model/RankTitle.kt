package app.model

/**
 * The title of a ranking list on the store page, with the link that opens it.
 */
data class RankTitle(
    val rankId: Int = 0,
    val rankName: String = "",
    val deepLink: String = ""
)
