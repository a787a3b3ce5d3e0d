package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BookShelfPullDataModel. */
@JsonClass(generateAdapter = true)
data class BookShelfPullDataModel(
    @Json(name = "data") val data: List<CloudShelfModel> = emptyList(),
    @Json(name = "next_offset") val nextOffset: String = ""
)
