package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body HistoryCloudSave. */
@JsonClass(generateAdapter = true)
data class HistoryCloudSave(
    @Json(name = "books") val books: Array<String> = emptyArray()
)
