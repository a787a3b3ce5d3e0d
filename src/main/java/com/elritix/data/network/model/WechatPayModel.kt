package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model WechatPayModel. */
@JsonClass(generateAdapter = true)
data class WechatPayModel(
    @Json(name = "appid") val appid: String = "",
    @Json(name = "partnerid") val partnerid: String = "",
    @Json(name = "prepayid") val prepayid: String = "",
    @Json(name = "noncestr") val noncestr: String = "",
    @Json(name = "timestamp") val timestamp: String = "",
    @Json(name = "sign") val sign: String = ""
)
