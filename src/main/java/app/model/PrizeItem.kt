package app.model

/**
 * A prize in a dialog's prize list.
 */
data class PrizeItem(
    val name: String = "",
    val count: Int = 0,
    val icon: String = "",
    val type: Int = 0
)
