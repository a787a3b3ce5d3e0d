package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BatchSubscribeCountModel. */
@JsonClass(generateAdapter = true)
data class BatchSubscribeCountModel(
    @Json(name = "count") val count: Int = 0,
    @Json(name = "list") val list: List<Int> = emptyList()
)
