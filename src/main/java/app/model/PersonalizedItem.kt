package app.model

/**
 * A personalized section: its type, name and the books it recommends.
 */
data class PersonalizedItem(
    val type: Int = 0,
    val name: String = "",
    val recommend: StoreRecommend? = null
)
