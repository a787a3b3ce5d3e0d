package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model CheckInModel. */
@JsonClass(generateAdapter = true)
data class CheckInModel(
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "days") val days: Int = 0
)
