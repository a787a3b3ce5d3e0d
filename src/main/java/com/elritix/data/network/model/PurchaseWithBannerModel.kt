package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PurchaseWithBannerModel. */
@JsonClass(generateAdapter = true)
data class PurchaseWithBannerModel(
    @Json(name = "data") val data: List<PurchaseProductModel> = emptyList(),
    @Json(name = "banner") val banner: LinkBannerModel? = null
)
