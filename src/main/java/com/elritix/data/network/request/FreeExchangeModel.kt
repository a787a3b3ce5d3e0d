package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body FreeExchangeModel. */
@JsonClass(generateAdapter = true)
data class FreeExchangeModel(
    @Json(name = "book_id") val bookId: Int = 0
)
