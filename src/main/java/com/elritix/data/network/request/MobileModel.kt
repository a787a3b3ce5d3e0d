package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body MobileModel. */
@JsonClass(generateAdapter = true)
data class MobileModel(
    @Json(name = "mobile") val mobile: String = "",
    @Json(name = "code") val code: String = ""
)
