/*
 * Holds the chapter-detail response: the chapter itself plus status, balance, unlock price and
 * hint fields, with several JSON keys mapped to differently named properties.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * chapter is the only parameter without a default, so the adapter for this class throws when the
 * chapter key is missing.
 */
@JsonClass(generateAdapter = true)
data class ChapterDetailNewModel(
    @Json(name = "success") val success: Int = -1,
    @Json(name = "code") val code: Int = -2,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "chapter") val chapter: ChapterDetailModel,
    @Json(name = "balance") val balance: BalanceModel? = null,
    @Json(name = "this_subscribe") val actual: Int = 0,
    @Json(name = "subscribe_price") val realUnlockPrice: Int = 0,
    @Json(name = "hint") val hint: ChapterUnlockHintModel? = null,
    @Json(name = "length") val length: Int = 0
)
