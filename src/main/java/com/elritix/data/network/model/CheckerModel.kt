package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model CheckerModel. */
@JsonClass(generateAdapter = true)
data class CheckerModel(
    @Json(name = "exists") val exists: Boolean = false
)
