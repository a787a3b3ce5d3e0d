package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One comment of a comment list. */
@JsonClass(generateAdapter = true)
data class CommentModel(
    @Json(name = "comment_id") val commentId: Int = 0,
    @Json(name = "comment_target") val commentTarget: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "user_nick") val userNick: String = "",
    @Json(name = "comment_content") val content: String = "",
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "what_paragraph") val whatParagraph: Int = 0,
    @Json(name = "comment_type") val commentType: Int = 0,
    @Json(name = "parent_id") val parentId: Int = 0,
    @Json(name = "comment_time") val time: Long = 0L,
    @Json(name = "vote_num") val voteNum: Int = 0,
    @Json(name = "is_vote") val isVote: Int = 0
)
