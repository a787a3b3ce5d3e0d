package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body SearchByBookNameModel. */
@JsonClass(generateAdapter = true)
data class SearchByBookNameModel(
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "p") val p: Int = 0,
    @Json(name = "section_id") val sectionId: String? = null
)
