/*
 * Holds one chapter's audio metadata read from JSON, each property mapped to a snake_case key and
 * defaulting to zero when that key is absent.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SimpleChapterAudioInfoModel(
    @Json(name = "chapter_id")
    val chapterId: Int = 0,
    @Json(name = "play_time")
    val playTime: Int = 0,
    @Json(name = "size")
    val size: Int = 0,
    @Json(name = "audio_during")
    val audioDuring: Long = 0,
    @Json(name = "audio_size")
    val audioSize: Int = 0
)
