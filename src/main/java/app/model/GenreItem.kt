package app.model

/**
 * A genre of the genre page.
 */
data class GenreItem(
    val id: Int = 0,
    val name: String = "",
    val cover: String = ""
)
