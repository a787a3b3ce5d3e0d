package app.model

/**
 * One reduction of a discount offer, named and described.
 */
data class DiscountReductionDetail(
    val name: String = "",
    val desc: String = ""
)
