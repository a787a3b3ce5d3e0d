package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ShelfGradeBookModel. */
@JsonClass(generateAdapter = true)
data class ShelfGradeBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "grade") val grade: Int = 0
)
