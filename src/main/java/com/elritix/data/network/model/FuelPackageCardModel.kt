package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model FuelPackageCardModel. */
@JsonClass(generateAdapter = true)
data class FuelPackageCardModel(
    @Json(name = "list") val list: List<MonthCardItemModel> = emptyList()
)
