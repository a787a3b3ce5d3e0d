/*
 * Groups a named, titled collection with an id and an untyped data list.
 */
package app.model

/**
 * data is List<*>, so items read back as Any? and need casting.
 */
data class RecentCollect(
    val name: String,
    val title: String,
    val data: List<*>,
    val id: Int)
