package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model FeedReplyModel. */
@JsonClass(generateAdapter = true)
data class FeedReplyModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "adm_name") val admName: String = "",
    @Json(name = "adm_content") val admContent: String = "",
    @Json(name = "adm_ctime") val admCtime: Long = 0L,
    @Json(name = "reply_images") val replyImages: List<String> = emptyList()
)
