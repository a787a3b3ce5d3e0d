package app.model

/**
 * The state of a chapter complaint: how many were made, whether the chapter is shielded, and its status.
 */
data class ComplaintData(
    val number: Int = 0,
    val isShield: Int = 0,
    val status: Boolean = false
)
