package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model FirstBuyModel. */
@JsonClass(generateAdapter = true)
data class FirstBuyModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "subtitle") val subtitle: String = "",
    @Json(name = "coupon") val coupon: String = ""
)
