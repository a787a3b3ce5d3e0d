package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model VipPreemptInfoModel. */
@JsonClass(generateAdapter = true)
data class VipPreemptInfoModel(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "expiry_time") val expiryTime: Long = 0L,
    @Json(name = "desc") val desc: String = ""
)
