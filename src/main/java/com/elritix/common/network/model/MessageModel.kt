package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Network model read and written by MessageModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class MessageModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "reward_value") val rewardValue: Int = 0
)
