package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PointWallListModel. */
@JsonClass(generateAdapter = true)
data class PointWallListModel(
    @Json(name = "list") val list: List<PointWallModel> = emptyList()
)
