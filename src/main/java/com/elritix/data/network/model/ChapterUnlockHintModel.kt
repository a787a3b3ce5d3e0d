package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The unlock hint that comes with a paid chapter. */
@JsonClass(generateAdapter = true)
data class ChapterUnlockHintModel(
    @Json(name = "discount") val discount: Float = 0f,
    @Json(name = "title") val title: String = "",
    @Json(name = "text") val text: String = "",
    @Json(name = "is_show") val isShow: Int = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "balance") val balance: Int = 0,
    @Json(name = "btn_text") val btnText: String = "",
    @Json(name = "level") val level: Int = 0
)
