/*
 * Holds one audio chapter as the server sends it, with optional neighbouring chapters nested as
 * the same type. @Json maps snake_case keys to properties, and every property has a default for
 * keys left out.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioChapterDetailModel(
        val id: Int = 0,
        val name: String = "",
        val vip: Int = 0,
        @Json(name = "prev_chapter") val prevChapter: AudioChapterDetailModel? = null,
        @Json(name = "next_chapter") val nextChapter: AudioChapterDetailModel? = null,
        val content: String = "",
        @Json(name = "utime") val hash: Int = 0,
        @Json(name = "chapter_code") val chapterCode: Int = 0,
        @Json(name = "like_num") val likeNum: Int = 0,
        @Json(name = "user_like") val userLike: Int = 0
)
