package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ReminderBookModel. */
@JsonClass(generateAdapter = true)
data class ReminderBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "book_chapters") val chapters: Int = 0,
    @Json(name = "last_chapter_id") val lastId: Int = 0,
    @Json(name = "last_chapter_title") val lastTitle: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "book_score") val score: Float = 0f
)
