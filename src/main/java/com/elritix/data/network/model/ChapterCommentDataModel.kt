package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ChapterCommentDataModel. */
@JsonClass(generateAdapter = true)
data class ChapterCommentDataModel(
    @Json(name = "total") val total: Int = 0,
    @Json(name = "paragraphs") val paragraphs: Map<String, Int> = emptyMap()
)
