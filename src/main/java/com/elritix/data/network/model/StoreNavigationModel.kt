package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A store navigation entry. */
@JsonClass(generateAdapter = true)
data class StoreNavigationModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "app_link") val appLink: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "extra") val extra: String = ""
)
