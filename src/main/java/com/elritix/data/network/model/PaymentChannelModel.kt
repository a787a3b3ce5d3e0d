package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PaymentChannelModel. */
@JsonClass(generateAdapter = true)
data class PaymentChannelModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "price") val price: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "is_default") val isDefault: Boolean = false,
    @Json(name = "extra") val extra: String = "",
    @Json(name = "url") val url: String = ""
)
