package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model AppVersionModel. */
@JsonClass(generateAdapter = true)
data class AppVersionModel(
    @Json(name = "version_code") val versionCode: Int = 0,
    @Json(name = "version_name") val versionName: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "is_force") val isForce: Boolean = false
)
