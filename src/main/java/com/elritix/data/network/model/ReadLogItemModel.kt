package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ReadLogItemModel. */
@JsonClass(generateAdapter = true)
data class ReadLogItemModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "read_time") val readTime: Long = 0L,
    @Json(name = "book") val book: BookModel? = null
)
