package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body SavePreferModel. */
@JsonClass(generateAdapter = true)
data class SavePreferModel(
    @Json(name = "ids") val ids: IntArray = intArrayOf()
)
