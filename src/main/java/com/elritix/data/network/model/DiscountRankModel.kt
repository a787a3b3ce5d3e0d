package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DiscountRankModel. */
@JsonClass(generateAdapter = true)
data class DiscountRankModel(
    @Json(name = "rank_id") val rankId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "accept_link") val acceptLink: String = "",
    @Json(name = "order") val order: Int = 0
)
