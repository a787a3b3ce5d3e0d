package app.model

/**
 * A book in a boutique (selected) list.
 */
data class SelectedItem(
    val id: Int = 0,
    val name: String = "",
    val desc: String = "",
    val authorName: String = "",
    val label: String = "",
    val tags: String = "",
    val bookTags: String = "",
    val wordCount: Int = 0,
    val status: Int = 0,
    val category: String = "",
    val subCategory: String = "",
    val totalPv: String = "",
    val score: Float = 0f,
    val cover: Image? = null
)
