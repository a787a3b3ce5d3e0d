package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ChapterSubscribeInfoModel. */
@JsonClass(generateAdapter = true)
data class ChapterSubscribeInfoModel(
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "price") val price: Int = 0,
    @Json(name = "discount") val discount: Int = 0
)
