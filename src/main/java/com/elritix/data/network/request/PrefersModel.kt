package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body PrefersModel. */
@JsonClass(generateAdapter = true)
data class PrefersModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "page") val page: Int = 0,
    @Json(name = "list") val list: List<PrefersItemModel> = emptyList()
)
