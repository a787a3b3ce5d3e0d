package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model WelfareSignModel. */
@JsonClass(generateAdapter = true)
data class WelfareSignModel(
    @Json(name = "days") val days: Int = 0,
    @Json(name = "reward") val reward: Int = 0
)
