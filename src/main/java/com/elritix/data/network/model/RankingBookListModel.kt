package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model RankingBookListModel. */
@JsonClass(generateAdapter = true)
data class RankingBookListModel(
    @Json(name = "books") val books: List<RankBookModel> = emptyList(),
    @Json(name = "total") val total: Int = 0
)
