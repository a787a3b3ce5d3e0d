package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model RewardItemModel. */
@JsonClass(generateAdapter = true)
data class RewardItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "icon") val icon: String = ""
)
