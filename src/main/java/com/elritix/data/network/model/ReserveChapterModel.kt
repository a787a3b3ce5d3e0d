package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ReserveChapterModel. */
@JsonClass(generateAdapter = true)
data class ReserveChapterModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = ""
)
