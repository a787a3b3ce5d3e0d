package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ShieldListModel. */
@JsonClass(generateAdapter = true)
data class ShieldListModel(
    @Json(name = "list") val list: List<ShieldItemModel> = emptyList()
)
