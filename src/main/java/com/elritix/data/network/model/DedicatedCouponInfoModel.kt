package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DedicatedCouponInfoModel. */
@JsonClass(generateAdapter = true)
data class DedicatedCouponInfoModel(
    @Json(name = "event_id") val eventId: Int = 0,
    @Json(name = "prize_id") val prizeId: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = ""
)
