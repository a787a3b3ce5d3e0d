package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DiscountReductionInfoModel. */
@JsonClass(generateAdapter = true)
data class DiscountReductionInfoModel(
    @Json(name = "discount_tag") val discountTag: String = "",
    @Json(name = "package_name") val packageName: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "detail") val detail: List<DiscountReductionItemModel> = emptyList()
)
