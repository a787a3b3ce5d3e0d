package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model MonthCardItemModel. */
@JsonClass(generateAdapter = true)
data class MonthCardItemModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "original_price") val originalPrice: Int = 0,
    @Json(name = "days") val days: Int = 0,
    @Json(name = "coin_num") val coinNum: Int = 0,
    @Json(name = "bonus") val bonus: Int = 0,
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "badge_color") val badgeColor: String = "",
    @Json(name = "discount") val discount: Int = 0,
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "currency_code") val currencyCode: String = "",
    @Json(name = "icon_url") val iconUrl: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "sort") val sort: Int = 0,
    @Json(name = "is_recommend") val isRecommend: Boolean = false,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "valid_days") val validDays: Int = 0,
    @Json(name = "retain_id") val retainId: Int = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "vip_level") val vipLevel: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "remark") val remark: String = "",
    @Json(name = "extra") val extra: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "badge") val badge: String = ""
)
