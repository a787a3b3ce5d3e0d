package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model TopRankingModel. */
@JsonClass(generateAdapter = true)
data class TopRankingModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "books") val books: List<RankBookModel> = emptyList()
)
