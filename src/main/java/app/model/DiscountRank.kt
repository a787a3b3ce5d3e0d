package app.model

/**
 * A rank of a discount offer.
 */
data class DiscountRank(
    val rankId: Int = 0,
    val name: String = "",
    val icon: String = "",
    val desc: String = "",
    val acceptLink: String = "",
    val order: Int = 0
)
