package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BookDetailTodayBookModel. */
@JsonClass(generateAdapter = true)
data class BookDetailTodayBookModel(
    @Json(name = "books") val books: List<BookModel> = emptyList()
)
