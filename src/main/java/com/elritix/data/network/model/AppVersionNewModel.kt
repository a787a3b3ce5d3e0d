package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model AppVersionNewModel. */
@JsonClass(generateAdapter = true)
data class AppVersionNewModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "version_code") val versionCode: Int = 0,
    @Json(name = "version_name") val versionName: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "is_force") val isForce: Int = 0,
    @Json(name = "md5") val md5: String = "",
    @Json(name = "size") val size: Long = 0L
)
