package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The cover of a listed book, in its vertical and horizontal forms. */
@JsonClass(generateAdapter = true)
internal data class CoverModel(
    @Json(name = "vert") val vert: String? = null,
    @Json(name = "horz") val horz: String? = null
)
