/*
 * Two nullable lists of CommentModel keyed jx_list and zx_list; each is an empty list unless
 * given.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommentListModel(
    @Json(name = "jx_list") val jxList: List<CommentModel>? = emptyList(),
    @Json(name = "zx_list") val zxList: List<CommentModel>? = emptyList()
)
