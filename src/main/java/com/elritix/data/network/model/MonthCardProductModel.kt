package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model MonthCardProductModel. */
@JsonClass(generateAdapter = true)
data class MonthCardProductModel(
    @Json(name = "list") val list: List<MonthCardItemModel> = emptyList(),
    @Json(name = "card_list") val cardList: List<MonthCardItemModel> = emptyList()
)
