package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ActAllListModel. */
@JsonClass(generateAdapter = true)
data class ActAllListModel(
    @Json(name = "list") val list: List<ActAllModel> = emptyList(),
    @Json(name = "next_id") val nextId: String = ""
)
