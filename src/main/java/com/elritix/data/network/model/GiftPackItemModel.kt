package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Network model read and written by GiftPackItemModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class GiftPackItemModel(
    @Json(name = "day") val day: Int = 0,
    @Json(name = "icon") val icon: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "num") val num: Int = 0,
    @Json(name = "prize_id") val prizeId: Int = 0
)
