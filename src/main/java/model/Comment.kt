package model

/**
 * A comment as the comment screens show it; CommentDataRepository maps the server's comment to it.
 * voteCount and voteState (1 = liked by the reader) change when the reader likes or unlikes it;
 * avatar, goodStatus/topStatus (1 = featured/pinned), chapter and the author's replies are shown
 * when given.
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
    var voteState: Int,
    // What the server's comment list does not carry keeps its default: no avatar, tag, chapter or reply.
    val avatar: String = "",
    val goodStatus: Int = 0,
    val topStatus: Int = 0,
    val chapter: com.elritix.data.comment.network.model.CommentChapterModel? = null,
    val replies: List<Comment>? = null
)
