package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model SimpleBookCatalogModel. */
@JsonClass(generateAdapter = true)
data class SimpleBookCatalogModel(
    @Json(name = "list") val list: List<SimpleChapterModel> = emptyList()
)
