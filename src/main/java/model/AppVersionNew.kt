package model

/** An app update the server offers: its version, notes, download url and whether it is forced. */
data class AppVersionNew(
    val id: Int = 0,
    val versionCode: Int = 0,
    val versionName: String = "",
    val content: String = "",
    val title: String = "",
    val url: String = "",
    val isForce: Int = 0,
    val md5: String = "",
    val size: Long = 0L
)
