package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DiscountPrivilegeModel. */
@JsonClass(generateAdapter = true)
data class DiscountPrivilegeModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "icon") val icon: String = ""
)
