package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model CloudBookDataModel. */
@JsonClass(generateAdapter = true)
data class CloudBookDataModel(
    @Json(name = "books") val books: List<CloudShelfModel> = emptyList()
)
