package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model AdsConfigsModel. */
@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @Json(name = "ads") val ads: Map<String, AdConfigItemModel> = emptyMap()
)
