package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DialogEventListModel. */
@JsonClass(generateAdapter = true)
data class DialogEventListModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "list") val list: List<DialogEventModel> = emptyList()
)
