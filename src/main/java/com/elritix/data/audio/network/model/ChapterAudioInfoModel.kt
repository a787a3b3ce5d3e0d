package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The audio of one chapter as the API returns it. */
@JsonClass(generateAdapter = true)
data class ChapterAudioInfoModel(
    @Json(name = "audio_info") val audioDetail: AudioInfoDetailModel = AudioInfoDetailModel()
)
