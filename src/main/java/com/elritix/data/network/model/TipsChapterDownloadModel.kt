package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model TipsChapterDownloadModel. */
@JsonClass(generateAdapter = true)
data class TipsChapterDownloadModel(
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "count") val count: Int = 0
)
