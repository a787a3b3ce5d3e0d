package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A cover image in its vertical and horizontal forms. */
@JsonClass(generateAdapter = true)
data class ImageModel(
    @Json(name = "vert") val vert: String? = null,
    @Json(name = "horz") val horz: String? = null
)
