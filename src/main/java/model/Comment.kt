package model

/**
 * A comment as the comment screens show it; CommentDataRepository maps the server's comment to it.
 * voteCount and voteState (1 = liked by the reader) change when the reader likes or unlikes it.
 */
data class Comment(
    val id: Int,
    val bookId: Int,
    val userId: Int,
    val userName: String,
    val content: String,
    val time: Long,
    val chapterId: Int,
    val paragraph: Int,
    val type: Int,
    val parentId: Int,
    var voteCount: Int,
    var voteState: Int
)
