package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model SearchFilterModel. */
@JsonClass(generateAdapter = true)
data class SearchFilterModel(
    @Json(name = "tags") val tags: List<SearchFilterItemModel> = emptyList(),
    @Json(name = "statuses") val statuses: List<SearchFilterItemModel> = emptyList(),
    @Json(name = "sorts") val sorts: List<SearchFilterItemModel> = emptyList()
)
