package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A category tile of a store recommendation. */
@JsonClass(generateAdapter = true)
data class StoreCategoryModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "id") val id: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "type") val type: Int = 0
)
