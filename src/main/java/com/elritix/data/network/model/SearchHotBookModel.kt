package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model SearchHotBookModel. */
@JsonClass(generateAdapter = true)
data class SearchHotBookModel(
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "books") val books: List<SearchBookModel> = emptyList()
)
