/*
 * Holds a chapter-detail response parsed by Moshi through a generated adapter, with JSON keys
 * mapped to property names.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * chapter has no default, so it must be present; the other fields fall back to the defaults shown,
 * and this_subscribe maps to actual.
 */
@JsonClass(generateAdapter = true)
data class AudioChapterDetailInfoModel(
    @Json(name = "success") val success: Int = -1,
    @Json(name = "code") val code: Int = -2,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "chapter") val chapter: AudioChapterDetailModel,
    @Json(name = "balance") val balance: AudioBalanceModel? = null,
    @Json(name = "this_subscribe") val actual: Int = 0,
    @Json(name = "subscribe_price") val realUnlockPrice: Int = 0,
    @Json(name = "hint") val hint: AudioChapterUnlockHintModel? = null
)
