package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body of a new comment. */
@JsonClass(generateAdapter = true)
data class CommentPostModel(
    @Json(name = "comment_target") val bookId: Int = 0,
    @Json(name = "comment_content") val content: String = "",
    @Json(name = "comment_type") val style: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int? = null,
    @Json(name = "comment_parent") val parentId: Int? = null,
    @Json(name = "what_paragraph") val whatParagraph: Int? = null,
    @Json(name = "comment_score") val score: Int? = null,
    @Json(name = "comment_level") val level: Int? = null
)
