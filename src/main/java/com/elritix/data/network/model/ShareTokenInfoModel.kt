package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ShareTokenInfoModel. */
@JsonClass(generateAdapter = true)
data class ShareTokenInfoModel(
    @Json(name = "url") val url: String = ""
)
