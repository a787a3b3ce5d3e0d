package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model CouponPopupModel. */
@JsonClass(generateAdapter = true)
data class CouponPopupModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = ""
)
