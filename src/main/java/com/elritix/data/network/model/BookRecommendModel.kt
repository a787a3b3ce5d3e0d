package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BookRecommendModel. */
@JsonClass(generateAdapter = true)
data class BookRecommendModel(
    @Json(name = "books") val books: List<BookModel> = emptyList(),
    @Json(name = "name") val name: String = ""
)
