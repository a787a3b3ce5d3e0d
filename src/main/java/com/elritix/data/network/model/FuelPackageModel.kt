package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model FuelPackageModel. */
@JsonClass(generateAdapter = true)
data class FuelPackageModel(
    @Json(name = "balance") val balance: Int = 0,
    @Json(name = "total") val total: Int = 0
)
