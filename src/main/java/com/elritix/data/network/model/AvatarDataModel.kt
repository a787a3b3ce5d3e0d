package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Network model read and written by AvatarDataModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class AvatarDataModel(
    @Json(name = "avatar_url") val avatarUrl: String = ""
)
