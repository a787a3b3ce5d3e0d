package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BannerModel. */
@JsonClass(generateAdapter = true)
data class BannerModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "action") val action: Int = 0,
    @Json(name = "position") val position: Int = 0
)
