package app.model

/**
 * A reading preference the user can pick on the store page.
 */
data class UserPrefer(
    val id: Int = 0,
    val name: String = ""
)
