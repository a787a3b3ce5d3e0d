/*
 * Holds a list of PointWallModel and a position, each with a declared default when omitted.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PositionModel(
    @Json(name = "list")
    val list: List<PointWallModel> = emptyList(),
    @Json(name = "position")
    val position: Int = 0
)
