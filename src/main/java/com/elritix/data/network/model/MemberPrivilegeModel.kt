package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model MemberPrivilegeModel. */
@JsonClass(generateAdapter = true)
data class MemberPrivilegeModel(
    @Json(name = "desc") val desc: String = "",
    @Json(name = "icon") val icon: String = ""
)
