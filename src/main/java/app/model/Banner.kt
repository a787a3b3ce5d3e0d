package app.model

/**
 * A link banner: an image that opens a link, with its title.
 */
data class Banner(
    val image: String = "",
    val title: String = "",
    val link: String = ""
)
