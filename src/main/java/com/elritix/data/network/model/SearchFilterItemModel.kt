package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model SearchFilterItemModel. */
@JsonClass(generateAdapter = true)
data class SearchFilterItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "type") val type: Int = 0
)
