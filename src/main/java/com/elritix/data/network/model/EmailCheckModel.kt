package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model EmailCheckModel. */
@JsonClass(generateAdapter = true)
data class EmailCheckModel(
    @Json(name = "exists") val exists: Boolean = false
)
