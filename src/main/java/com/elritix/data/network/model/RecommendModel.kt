package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The network model RecommendModel (read and written by RecommendModelJsonAdapter). */
data class RecommendModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "data") val data: List<BookModel> = emptyList(),
    @Json(name = "type") val type: Int = 0,
    @Json(name = "limit_time") val limitTime: Long = 0L
)
