package app.model

/**
 * One event in a dialog's event list.
 */
data class DialogEvent(
    val id: Int = 0,
    val name: String = "",
    val desc: String = "",
    val type: Int = 0,
    val status: Int = 0,
    val level: Int = 0,
    val iconUrl: String = "",
    val count: Int = 0,
    val url: String = ""
)
