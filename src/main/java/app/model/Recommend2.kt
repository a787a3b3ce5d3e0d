package app.model

/**
 * A titled list of recommended books.
 */
data class Recommend2(
    val name: String = "",
    val data: List<RecommendBook> = emptyList(),
    val type: Int = 0,
    val limitTime: Long = 0L,
    val postId: Int = 0
)
