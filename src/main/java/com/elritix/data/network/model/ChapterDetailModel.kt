package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Network model read and written by ChapterDetailModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class ChapterDetailModel(
    @Json(name = "id") val id: kotlin.Int,
    @Json(name = "name") val name: kotlin.String,
    @Json(name = "vip") val vip: kotlin.Int,
    @Json(name = "prev_chapter") val prevChapter: ChapterDetailModel? = null,
    @Json(name = "next_chapter") val nextChapter: ChapterDetailModel? = null,
    @Json(name = "content") val content: kotlin.String,
    @Json(name = "utime") val hash: kotlin.Int,
    @Json(name = "chapter_code") val chapterCode: kotlin.Int
)
