package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model AdConfigItemModel. */
@JsonClass(generateAdapter = true)
data class AdConfigItemModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "platform") val platform: String = "",
    @Json(name = "page") val page: String = "",
    @Json(name = "page_title") val pageTitle: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "show_num") val showNum: Int = 0,
    @Json(name = "interval") val interval: Int = 0,
    @Json(name = "total_num") val totalNum: Int = 0,
    @Json(name = "version_id") val versionId: Int = 0,
    @Json(name = "page_id") val pageId: Int = 0,
    @Json(name = "show_book_num") val showBookNum: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "unit_id") val unitId: String = "",
    @Json(name = "style_type") val styleType: Int = 0,
    @Json(name = "limit_count") val limitCount: Int = 0,
    @Json(name = "extra") val extra: String = ""
)
