package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BookRewardModel. */
@JsonClass(generateAdapter = true)
data class BookRewardModel(
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "num") val num: Int = 0,
    @Json(name = "cost_time") val costTime: Long = 0L,
    @Json(name = "avatar_url") val avatarUrl: String = "",
    @Json(name = "prize_desc") val prizeDesc: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "ranking") val ranking: Int = 0,
    @Json(name = "user_vip_level") val userVipLevel: Int = 0,
    @Json(name = "user_vip_type") val userVipType: Int = 0
)
