package app.model

/**
 * A reading preference the user can pick.
 */
data class PreferenceItem(
    val id: Int = 0,
    val icon: String = "",
    val title: String = "",
    val readType: Int = 0,
    val tags: String = "",
    val isSelect: Boolean = false,
    val sectionId: Int = 0,
    val tagTitle: String = "",
    val tagType: Int = 0,
    val tagValue: String = ""
)
