package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body RegisterModel. */
@JsonClass(generateAdapter = true)
data class RegisterModel(
    @Json(name = "mobile") val mobile: String = "",
    @Json(name = "password") val password: String = "",
    @Json(name = "code") val code: String = ""
)
