package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model UploadAvatarDataModel. */
@JsonClass(generateAdapter = true)
data class UploadAvatarDataModel(
    @Json(name = "url") val url: String = ""
)
