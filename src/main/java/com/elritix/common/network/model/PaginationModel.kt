/*
 * Generic page of results whose JSON keys next_offset, next_id and all_total map to differently
 * named properties; absent keys take these defaults.
 */
package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationModel<out T>(
    @Json(name = "data") val data: List<T> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "next_offset") val next: Int? = 0,
    @Json(name = "next_id") val nextToken: String? = null,
    @Json(name = "all_total") val allTotal: Int? = 0
)
