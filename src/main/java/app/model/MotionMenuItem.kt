package app.model

/**
 * An entry of the motion menu.
 */
data class MotionMenuItem(
    val id: Int = 0,
    val code: String = "",
    val name: String = "",
    val icon: String = "",
    val keyword: String = "",
    val link: String = "",
    val role: Int = 0,
    val type: Int = 0
)
