package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body AuthEmailModel. */
@JsonClass(generateAdapter = true)
data class AuthEmailModel(
    @Json(name = "email") val email: String = "",
    @Json(name = "password") val password: String = ""
)
