package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body OrderModel. */
@JsonClass(generateAdapter = true)
data class OrderModel(
    @Json(name = "product_id") val productId: String = ""
)
