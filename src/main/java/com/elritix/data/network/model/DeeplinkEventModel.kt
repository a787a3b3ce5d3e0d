package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DeeplinkEventModel. */
@JsonClass(generateAdapter = true)
data class DeeplinkEventModel(
    @Json(name = "event_id") val eventId: String = "",
    @Json(name = "event_type") val eventType: String = "",
    @Json(name = "event_name") val eventName: String = "",
    @Json(name = "event_url") val eventUrl: String = "",
    @Json(name = "event_params") val eventParams: String = ""
)
