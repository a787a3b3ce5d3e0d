package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body TagsSearchModel. */
@JsonClass(generateAdapter = true)
data class TagsSearchModel(
    @Json(name = "tags") val tags: String = "",
    @Json(name = "p") val p: Int = 0,
    @Json(name = "section_id") val sectionId: String? = null
)
