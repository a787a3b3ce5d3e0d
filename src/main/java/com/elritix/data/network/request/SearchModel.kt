package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body SearchModel. */
@JsonClass(generateAdapter = true)
data class SearchModel(
    @Json(name = "p") val p: Int = 0,
    @Json(name = "key") val key: String? = null,
    @Json(name = "section_id") val sectionId: String? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "sort_id") val sortId: Int? = null,
    @Json(name = "finishing") val finishing: Int? = null,
    @Json(name = "book_name") val bookName: String? = null,
    @Json(name = "section_filter") val sectionFilter: IntArray? = null
)
