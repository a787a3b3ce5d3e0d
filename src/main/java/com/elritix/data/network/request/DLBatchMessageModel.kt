package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body DLBatchMessageModel. */
@JsonClass(generateAdapter = true)
data class DLBatchMessageModel(
    @Json(name = "ids") val ids: IntArray = intArrayOf()
)
