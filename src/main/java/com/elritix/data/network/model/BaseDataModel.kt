package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BaseDataModel. */
@JsonClass(generateAdapter = true)
data class BaseDataModel<T>(
    @Json(name = "data") val data: T? = null
)
