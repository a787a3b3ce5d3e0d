package app.model

/**
 * A message of the deep-link message list.
 */
data class DLMessageItem(
    val messageType: Int = 0,
    val read: Boolean = false,
    val dlMessageId: Int = 0,
    val sendUserId: Int = 0,
    val site: String = "",
    val createTime: Long = 0L,
    val message: String = "",
    val extra: String = "",
    val atUserId: Int = 0,
    val userInfo: String = "",
    val messageDetail: Book? = null,
    val messageActionType: Int = 0
)
