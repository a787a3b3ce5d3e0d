package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model UserFeedModel. */
@JsonClass(generateAdapter = true)
data class UserFeedModel(
    @Json(name = "feed_id") val feedId: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "images") val images: List<String> = emptyList(),
    @Json(name = "type") val type: Int = 0,
    @Json(name = "link") val link: String = "",
    @Json(name = "time_text") val timeText: String = "",
    @Json(name = "avatar") val avatar: String = "",
    @Json(name = "nickname") val nickname: String = "",
    @Json(name = "user_vip_level") val userVipLevel: Int = 0,
    @Json(name = "user_level") val userLevel: Int = 0
)
