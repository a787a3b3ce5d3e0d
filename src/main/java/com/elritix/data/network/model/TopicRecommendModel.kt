package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model TopicRecommendModel. */
@JsonClass(generateAdapter = true)
data class TopicRecommendModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "recommends") val recommends: List<StoreRecommendModel> = emptyList()
)
