package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The network model DiscountInfoModel (read and written by DiscountInfoModelJsonAdapter). */
data class DiscountInfoModel(
    @Json(name = "icon") val icon: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "link") val link: String = ""
)
