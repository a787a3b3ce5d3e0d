package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DiscountBannerModel. */
@JsonClass(generateAdapter = true)
data class DiscountBannerModel(
    @Json(name = "desc") val desc: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "title") val title: String = ""
)
