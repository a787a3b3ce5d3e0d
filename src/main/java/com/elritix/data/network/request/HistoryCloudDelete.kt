package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body HistoryCloudDelete. */
@JsonClass(generateAdapter = true)
data class HistoryCloudDelete(
    @Json(name = "books") val books: Array<String> = emptyArray()
)
