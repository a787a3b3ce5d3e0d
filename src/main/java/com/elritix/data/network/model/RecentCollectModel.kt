package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model RecentCollectModel. */
@JsonClass(generateAdapter = true)
data class RecentCollectModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "data") val data: List<RecentCollectBookModel> = emptyList()
)
