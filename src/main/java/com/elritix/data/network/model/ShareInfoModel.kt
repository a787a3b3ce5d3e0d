package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ShareInfoModel. */
@JsonClass(generateAdapter = true)
data class ShareInfoModel(
    @Json(name = "content") val content: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "title") val title: String = ""
)
