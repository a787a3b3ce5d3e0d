package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BatchSubscribeDetailModel. */
@JsonClass(generateAdapter = true)
data class BatchSubscribeDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0L
)
