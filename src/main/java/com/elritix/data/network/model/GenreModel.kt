package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model GenreModel. */
@JsonClass(generateAdapter = true)
data class GenreModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "count") val count: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0
)
