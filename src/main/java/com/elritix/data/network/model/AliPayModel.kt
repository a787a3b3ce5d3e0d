package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model AliPayModel. */
@JsonClass(generateAdapter = true)
data class AliPayModel(
    @Json(name = "order_info") val orderInfo: String = ""
)
