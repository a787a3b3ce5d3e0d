package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ReaderWelfareCenterModel. */
@JsonClass(generateAdapter = true)
data class ReaderWelfareCenterModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = ""
)
