package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PurchaseWithVipModel. */
@JsonClass(generateAdapter = true)
data class PurchaseWithVipModel(
    @Json(name = "data") val data: List<PurchaseProductModel> = emptyList(),
    @Json(name = "vip") val vip: List<PurchaseProductModel> = emptyList()
)
