package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DialogBannerModel. */
@JsonClass(generateAdapter = true)
data class DialogBannerModel(
    @Json(name = "url") val url: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "image_url") val imageUrl: String = ""
)
