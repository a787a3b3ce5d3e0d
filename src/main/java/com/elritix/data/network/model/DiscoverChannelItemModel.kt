package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DiscoverChannelItemModel. */
@JsonClass(generateAdapter = true)
data class DiscoverChannelItemModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = ""
)
