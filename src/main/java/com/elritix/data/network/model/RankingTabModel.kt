package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model RankingTabModel. */
@JsonClass(generateAdapter = true)
data class RankingTabModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "selects") val selects: List<RankingSelectModel> = emptyList(),
    @Json(name = "type") val type: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "icon") val icon: String = ""
)
