package app.model

/**
 * A titled list of dialog events.
 */
data class DialogEventList(
    val name: String = "",
    val list: List<DialogEvent> = emptyList()
)
