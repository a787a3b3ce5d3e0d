package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BatchSubscribeInfoModel. */
@JsonClass(generateAdapter = true)
data class BatchSubscribeInfoModel(
    @Json(name = "chapter_num") val chapterNum: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "discount") val discount: Int = 0,
    @Json(name = "price") val price: Int = 0
)
