package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body ChapterBatchModel. */
@JsonClass(generateAdapter = true)
data class ChapterBatchModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_ids") val chapterIds: IntArray = intArrayOf(),
    @Json(name = "auto_buy") val autoBuy: Boolean = false,
    @Json(name = "type") val type: Int = 0
)
