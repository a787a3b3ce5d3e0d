package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body BookBatchModel. */
@JsonClass(generateAdapter = true)
data class BookBatchModel(
    @Json(name = "book_ids") val bookIds: IntArray = intArrayOf(),
    @Json(name = "simple") val simple: Boolean = false
)
