package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BindDeviceModel. */
@JsonClass(generateAdapter = true)
data class BindDeviceModel(
    @Json(name = "bound") val bound: Boolean = false,
    @Json(name = "ad_id") val adId: String = ""
)
