package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ShareContentModel. */
@JsonClass(generateAdapter = true)
data class ShareContentModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "url") val url: String = ""
)
