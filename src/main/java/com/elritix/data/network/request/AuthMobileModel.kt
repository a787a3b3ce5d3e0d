package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body AuthMobileModel. */
@JsonClass(generateAdapter = true)
data class AuthMobileModel(
    @Json(name = "mobile") val mobile: String = "",
    @Json(name = "password") val password: String = ""
)
