/*
 * A tag entry decoded from JSON by Moshi; the three numeric fields default to 0 and the two text
 * fields to "" when their keys are absent.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemModel(
    @Json(name = "is_select")
    val isSelect: Int = 0,
    @Json(name = "section_id")
    val sectionId: Int = 0,
    @Json(name = "tag_title")
    val tagTitle: String = "",
    @Json(name = "tag_type")
    val tagType: Int = 0,
    @Json(name = "tag_value")
    val tagValue: String = ""
)
