package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PrivilegeModel. */
@JsonClass(generateAdapter = true)
data class PrivilegeModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "icon") val icon: String = ""
)
