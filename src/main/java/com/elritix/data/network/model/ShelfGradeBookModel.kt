package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ShelfGradeBookModel: a book graded for the reader's shelf and the recommend group it was graded in. */
@JsonClass(generateAdapter = true)
data class ShelfGradeBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "group_id") val groupId: Int = 0
)
