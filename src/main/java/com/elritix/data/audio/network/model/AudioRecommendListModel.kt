/*
 * Wraps a JSON list of book entries together with its pos_id; missing keys give an empty list and
 * 0.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioRecommendListModel(
    @Json(name = "list") val list: List<AudioOtherBookModel> = emptyList(),
    @Json(name = "pos_id") val posId: Int = 0,
)
