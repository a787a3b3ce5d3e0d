package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body AudioCollectionSyncModel. */
@JsonClass(generateAdapter = true)
data class AudioCollectionSyncModel(
    @Json(name = "ids") val ids: IntArray = intArrayOf()
)
