package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PaymentChannelsPayListModel. */
@JsonClass(generateAdapter = true)
data class PaymentChannelsPayListModel(
    @Json(name = "channels") val channels: List<PaymentChannelModel> = emptyList(),
    @Json(name = "products") val products: List<PurchaseProductModel> = emptyList(),
    @Json(name = "is_review") val isReview: Boolean = false,
    @Json(name = "user_prize_number") val userPrizeNumber: Int = 0
)
