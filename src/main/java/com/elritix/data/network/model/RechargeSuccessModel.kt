package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model RechargeSuccessModel. */
@JsonClass(generateAdapter = true)
data class RechargeSuccessModel(
    @Json(name = "coins") val coins: Int = 0,
    @Json(name = "reward_coins") val rewardCoins: Int = 0,
    @Json(name = "total") val total: Int = 0
)
