package app.model

/**
 * The newest app version the server offers and how to offer it (updateType); forceShow 1 shows the offer even to an up-to-date app.
 */
data class AppVersion(
    val versionCode: Int = 0,
    val versionName: String = "",
    val updateType: Int = 0,
    val forceShow: Int = 0,
    val title: String = "",
    val desc: String = "",
    val url: String = ""
)
