package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BindAccountItemModel. */
@JsonClass(generateAdapter = true)
data class BindAccountItemModel(
    @Json(name = "third_party") val thirdParty: String = "",
    @Json(name = "username") val username: String = ""
)
