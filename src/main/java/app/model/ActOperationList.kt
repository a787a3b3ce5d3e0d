package app.model

/**
 * The list is star-projected, so elements read back only as Any? and need casting.
 */
data class ActOperationList(
    val list: List<*>,
    val total: Int)
