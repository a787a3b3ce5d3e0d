package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BindMessageModel. */
@JsonClass(generateAdapter = true)
data class BindMessageModel(
    @Json(name = "message") val message: String = ""
)
