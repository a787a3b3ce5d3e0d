package app.model

/**
 * A navigation entry on the store page.
 */
data class NavigationItem(
    val id: Int = 0,
    val name: String = "",
    val icon: String = "",
    val appLink: String = "",
    val sectionId: Int = 0,
    val type: Int = 0,
    val desc: String = "",
    val popPosition: Int = 0,
    val extra: String = ""
)
