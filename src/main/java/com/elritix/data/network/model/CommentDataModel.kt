/*
 * Declares the comment payload, whose single comment_id key falls back to a default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentDataModel(
    @Json(name = "comment_id") val commentId: String = "",
)
