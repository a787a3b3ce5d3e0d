package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An activity of the activity list. */
@JsonClass(generateAdapter = true)
data class ActAllModel(
    @Json(name = "event_id") val eventId: Int = 0,
    @Json(name = "event_name") val eventName: String = "",
    @Json(name = "event_desc") val eventDesc: String = "",
    @Json(name = "active_time") val activeTime: Long = 0L,
    @Json(name = "expiry_time") val expiryTime: Long = 0L,
    @Json(name = "event_status") val eventStatus: Int = 0,
    @Json(name = "fire_status") val fireStatus: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "need_login") val needLogin: Int = 0,
    @Json(name = "image") val image: String = ""
)
