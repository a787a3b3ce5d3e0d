package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BenefitsCardListModel. */
@JsonClass(generateAdapter = true)
data class BenefitsCardListModel<T>(
    @Json(name = "list") val list: List<T> = emptyList(),
    @Json(name = "total") val total: Int = 0
)
