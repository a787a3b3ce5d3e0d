package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ShieldItemModel. */
@JsonClass(generateAdapter = true)
data class ShieldItemModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_ids") val chapterIds: List<Int> = emptyList()
)
