package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body PasswordModel. */
@JsonClass(generateAdapter = true)
data class PasswordModel(
    @Json(name = "password") val password: String = "",
    @Json(name = "new_password") val newPassword: String = ""
)
