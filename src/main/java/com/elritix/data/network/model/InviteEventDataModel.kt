/*
 * Describes an invite event, mapping snake_case JSON keys to its four properties, each defaulting
 * to 0 or an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InviteEventDataModel(
        @Json(name = "event_id") val eventId: Int = 0,
        @Json(name = "event_name") val eventName: String = "",
        @Json(name = "event_desc") val eventDesc: String = "",
        @Json(name = "event_img") val eventImg: String = ""
)
