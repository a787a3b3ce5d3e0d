package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model CheckNewBookModel. */
@JsonClass(generateAdapter = true)
data class CheckNewBookModel(
    @Json(name = "is_new") val isNew: Boolean = false
)
