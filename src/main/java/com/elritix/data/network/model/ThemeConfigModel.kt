package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ThemeConfigModel. */
@JsonClass(generateAdapter = true)
data class ThemeConfigModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "icon") val icon: String = "",
    @Json(name = "name") val name: String = ""
)
