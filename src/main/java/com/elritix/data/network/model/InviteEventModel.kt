/*
 * Holds a response envelope: a numeric code, a message and an optional nested event payload under
 * data, each defaulting when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InviteEventModel(
        @Json(name = "code") val code: Int = 0,
        @Json(name = "msg") val msg: String = "",
        @Json(name = "data") val eventData: InviteEventDataModel? = null
)
