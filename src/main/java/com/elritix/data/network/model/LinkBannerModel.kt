package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model LinkBannerModel. */
@JsonClass(generateAdapter = true)
data class LinkBannerModel(
    @Json(name = "image") val image: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "link") val link: String = ""
)
