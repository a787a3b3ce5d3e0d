package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model TortBookInfoModel. */
@JsonClass(generateAdapter = true)
data class TortBookInfoModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "url") val url: String = ""
)
