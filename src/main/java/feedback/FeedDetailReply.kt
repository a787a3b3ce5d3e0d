package feedback

/** The staff's reply to a feedback: who replied, what, when (admCtime) and the images sent with it. */
data class FeedDetailReply(
    val id: Int,
    val admName: String,
    val admContent: String,
    val admCtime: Long,
    val replyImages: List<String>
)
