package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model AdsRewardModel. */
@JsonClass(generateAdapter = true)
data class AdsRewardModel(
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "count") val count: Int = 0,
    @Json(name = "total") val total: Int = 0
)
