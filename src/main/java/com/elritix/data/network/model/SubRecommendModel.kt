package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model SubRecommendModel. */
@JsonClass(generateAdapter = true)
data class SubRecommendModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "recommends") val recommends: List<StoreRecommendModel> = emptyList()
)
