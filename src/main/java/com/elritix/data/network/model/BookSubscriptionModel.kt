package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BookSubscriptionModel. */
@JsonClass(generateAdapter = true)
data class BookSubscriptionModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "chapter_num") val chapterNum: Int = 0,
    @Json(name = "is_auto_buy") val isAutoBuy: Int = 0,
    @Json(name = "auto_buy_limit") val autoBuyLimit: Int = 0,
    @Json(name = "chapter_ids") val chapterIds: List<Int> = emptyList()
)
