package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BookUrgeUpdateInfoModel. */
@JsonClass(generateAdapter = true)
data class BookUrgeUpdateInfoModel(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "count") val count: Int = 0,
    @Json(name = "desc") val desc: String = ""
)
