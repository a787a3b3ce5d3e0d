package com.elritix.data.audio.network.model

import app.audio.AudioChapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ChapterAudiosModel: a book's chapters that have audio. */
@JsonClass(generateAdapter = true)
data class ChapterAudiosModel(
    @Json(name = "chapters") val chapters: List<AudioChapter> = emptyList()
)
