package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Network model read and written by UserActionPopModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class UserActionPopModel(
    @Json(name = "runtime") val runtime: Boolean = false,
    @Json(name = "actions") val actions: MutableMap<String, UserActionPopActionDetailModel>
)
