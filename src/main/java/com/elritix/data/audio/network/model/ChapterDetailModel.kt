package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Network model read and written by ChapterDetailModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class ChapterDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "vip") val vip: Int = 0,
    @Json(name = "prev_chapter") val prevChapter: ChapterDetailModel? = null,
    @Json(name = "next_chapter") val nextChapter: ChapterDetailModel? = null,
    @Json(name = "content") val content: String = "",
    @Json(name = "utime") val hash: Int = 0,
    @Json(name = "chapter_code") val chapterCode: Int = 0
)
