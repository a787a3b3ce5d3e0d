package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model AuthUuidModel. */
@JsonClass(generateAdapter = true)
data class AuthUuidModel(
    @Json(name = "uuid") val uuid: String = ""
)
