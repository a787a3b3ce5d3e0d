package app.model

/**
 * What an update check found.
 */
data class UpdateInfo(
    val versionCode: Int = 0,
    val versionName: String = "",
    val desc: String = "",
    val url: String = "",
    val force: Boolean = false
)
