package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body EmailPasswordModel. */
@JsonClass(generateAdapter = true)
data class EmailPasswordModel(
    @Json(name = "email") val email: String = "",
    @Json(name = "password") val password: String = "",
    @Json(name = "email_code") val emailCode: String = ""
)
