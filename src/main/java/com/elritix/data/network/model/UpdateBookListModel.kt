package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model UpdateBookListModel. */
@JsonClass(generateAdapter = true)
data class UpdateBookListModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "books") val books: List<BookModel> = emptyList()
)
