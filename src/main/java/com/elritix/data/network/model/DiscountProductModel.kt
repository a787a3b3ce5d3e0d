package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DiscountProductModel. */
@JsonClass(generateAdapter = true)
data class DiscountProductModel(
    @Json(name = "sku_id") val skuId: String = "",
    @Json(name = "currency_code") val currencyCode: String = "",
    @Json(name = "coin_name") val coinName: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "average_reduction") val averageReduction: String = "",
    @Json(name = "rule_desc") val ruleDesc: String = "",
    @Json(name = "discount_rank") val discountRank: List<DiscountProductRankModel> = emptyList(),
    @Json(name = "image_url") val imageUrl: String = "",
    @Json(name = "privileges") val privileges: List<DiscountPrivilegeModel> = emptyList(),
    @Json(name = "images") val images: List<String> = emptyList()
)
