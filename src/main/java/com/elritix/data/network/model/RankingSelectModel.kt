package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model RankingSelectModel. */
@JsonClass(generateAdapter = true)
data class RankingSelectModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "is_default") val isDefault: Boolean = false,
    @Json(name = "tag") val tag: String = "",
    @Json(name = "extra") val extra: String = ""
)
