package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model EndPageBookModel. */
@JsonClass(generateAdapter = true)
data class EndPageBookModel(
    @Json(name = "data") val data: List<BookModel> = emptyList(),
    @Json(name = "total") val total: Int = 0
)
