package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DiscountProductRankModel. */
@JsonClass(generateAdapter = true)
data class DiscountProductRankModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "coin_num") val coinNum: Int = 0,
    @Json(name = "price") val price: Int = 0,
    @Json(name = "reduction") val reduction: Int = 0,
    @Json(name = "rank") val rank: Int = 0,
    @Json(name = "description") val description: String = ""
)
