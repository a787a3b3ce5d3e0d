package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The network model PaymentChannelsModel (read and written by PaymentChannelsModelJsonAdapter). */
data class PaymentChannelsModel(
    @Json(name = "channels") val channels: List<PaymentChannelModel> = emptyList(),
    @Json(name = "is_review") val isReview: Boolean = false
)
