package model

/** A message of the user's message list; isRead is 1 once read, dateTime in epoch seconds. */
data class MessageListItem(
    val isRead: Int,
    val messageId: Int,
    val dateTime: Long,
    val title: String,
    val content: String
)
