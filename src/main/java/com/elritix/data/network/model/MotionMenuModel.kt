package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model MotionMenuModel. */
@JsonClass(generateAdapter = true)
data class MotionMenuModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "code") val code: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "keyword") val keyword: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "role") val role: Int = 0,
    @Json(name = "type") val type: Int = 0
)
