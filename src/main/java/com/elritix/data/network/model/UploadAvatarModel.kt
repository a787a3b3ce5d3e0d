package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model UploadAvatarModel. */
@JsonClass(generateAdapter = true)
data class UploadAvatarModel(
    @Json(name = "data") val data: UploadAvatarDataModel? = null
)
