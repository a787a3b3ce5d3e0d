/*
 * Describes the audio detail payload as a Kotlin data class whose twelve properties map one-to-one
 * onto JSON keys; every property has a default, so a payload that lacks some keys still builds an
 * instance.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Only bookCover is nullable; the other properties reject a JSON null but accept a missing key.
 */
@JsonClass(generateAdapter = true)
data class AudioInfoDetailModel(
    @Json(name = "audio_type") val audioType: Int = 0,
    @Json(name = "book_cover") val bookCover: ImageModel? = null,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterName: String = "",
    @Json(name = "during") val during: Int = 0,
    @Json(name = "file_path") val filePath: String = "",
    @Json(name = "size") val size: Int = 0,
    @Json(name = "time_points") val timePoints: IntArray = IntArray(0),
    @Json(name = "age_class") val ageClass: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
)
