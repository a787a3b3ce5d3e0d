package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DiscountReductionItemModel. */
@JsonClass(generateAdapter = true)
data class DiscountReductionItemModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "desc") val desc: String = ""
)
