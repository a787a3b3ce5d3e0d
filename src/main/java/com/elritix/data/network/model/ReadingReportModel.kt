package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ReadingReportModel. */
@JsonClass(generateAdapter = true)
data class ReadingReportModel(
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "during") val during: Int = 0
)
