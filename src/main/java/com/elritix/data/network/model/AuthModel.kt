package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model AuthModel. */
@JsonClass(generateAdapter = true)
data class AuthModel(
    @Json(name = "token") val token: String = "",
    @Json(name = "user_auth") val userAuth: UserModel = UserModel()
)
