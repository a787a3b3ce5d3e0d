package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One preferred tag of the user's reading preferences, as sent to the server and kept locally. */
@JsonClass(generateAdapter = true)
data class PrefersItemModel(
    @Json(name = "tag_value") val tagValue: String = "",
    @Json(name = "tag_type") val tagType: String = ""
)
