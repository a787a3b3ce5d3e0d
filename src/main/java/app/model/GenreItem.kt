package app.model

/**
 * A genre of the genre page.
 */
data class GenreItem(
    val id: Int = 0,
    val name: String = "",
    val cover: String = "",
    /** The genre's class type (its section), which the genre list is asked for by. */
    val type: Int = 0
)
