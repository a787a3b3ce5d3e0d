package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PaymentResultModel. */
@JsonClass(generateAdapter = true)
data class PaymentResultModel(
    @Json(name = "coins") val coins: Int = 0,
    @Json(name = "reward_coins") val rewardCoins: Int = 0,
    @Json(name = "total") val total: Int = 0,
    @Json(name = "purchase_token") val purchaseToken: String = "",
    @Json(name = "sku_id") val skuId: String = "",
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "dialog_recommend") val dialogRecommend: DialogRecommendModel = DialogRecommendModel()
)
