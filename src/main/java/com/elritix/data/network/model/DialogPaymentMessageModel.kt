package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DialogPaymentMessageModel. */
@JsonClass(generateAdapter = true)
data class DialogPaymentMessageModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "level") val level: Int = 0,
    @Json(name = "url") val url: String = ""
)
