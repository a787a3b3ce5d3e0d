package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ActQuickMapModel. */
@JsonClass(generateAdapter = true)
data class ActQuickMapModel(
    @Json(name = "list") val list: List<ActAllModel> = emptyList()
)
