package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model RewardTopThreeModel. */
@JsonClass(generateAdapter = true)
data class RewardTopThreeModel(
    @Json(name = "list") val list: List<BookRewardModel> = emptyList()
)
