package app.model

/**
 * A message type with its counts.
 */
data class MessageTypeItem(
    val typeId: Int = 0,
    val messageUnReadCount: Int = 0,
    val messageTotalCount: Int = 0,
    val typeDesc: String = "",
    val typeTitle: String = ""
)
