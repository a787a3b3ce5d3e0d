package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body ShelfSyncModel. */
@JsonClass(generateAdapter = true)
data class ShelfSyncModel(
    @Json(name = "save") val save: IntArray = intArrayOf(),
    @Json(name = "del") val del: IntArray = intArrayOf(),
    @Json(name = "sync") val sync: Int = 0
)
