package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ChapterAuthorWordModel. */
@JsonClass(generateAdapter = true)
data class ChapterAuthorWordModel(
    @Json(name = "author_word") val authorWord: String = ""
)
