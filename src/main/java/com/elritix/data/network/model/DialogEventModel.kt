package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DialogEventModel. */
@JsonClass(generateAdapter = true)
data class DialogEventModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "level") val level: Int = 0,
    @Json(name = "icon_url") val iconUrl: String = "",
    @Json(name = "count") val count: Int = 0,
    @Json(name = "url") val url: String = ""
)
