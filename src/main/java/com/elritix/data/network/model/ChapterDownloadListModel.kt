package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ChapterDownloadListModel. */
@JsonClass(generateAdapter = true)
data class ChapterDownloadListModel(
    @Json(name = "list") val list: List<SimpleChapterModel> = emptyList(),
    @Json(name = "coin") val coin: Int = 0
)
