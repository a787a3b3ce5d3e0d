package app.model

/**
 * A privilege of a discount offer.
 */
data class Privilege(
    val name: String = "",
    val desc: String = "",
    val icon: String = ""
)
