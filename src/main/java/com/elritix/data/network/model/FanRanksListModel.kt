package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model FanRanksListModel. */
@JsonClass(generateAdapter = true)
data class FanRanksListModel(
    @Json(name = "list") val list: List<BookRewardModel> = emptyList(),
    @Json(name = "total") val total: Int = 0
)
