package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model CostDetailModel. */
@JsonClass(generateAdapter = true)
data class CostDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "cost_time") val costTime: Long = 0L,
    @Json(name = "discount_coin") val discountCoin: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "batch") val batch: Int = 0
)
