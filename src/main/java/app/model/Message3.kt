package app.model

/**
 * A message of the user's message list; status is "unread" until it is read, time is in seconds.
 */
data class Message3(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    val time: Long = 0L,
    val status: String = ""
)
