package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Network model read and written by UserVIPRechargeModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class UserVIPRechargeModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "desc2") val priceDesc: String = "",
    @Json(name = "first_month_price") val firstMonthPrice: String = "",
    @Json(name = "is_first_month") val isFirstMonth: Boolean = false,
    @Json(name = "is_open") val isOpen: Boolean = false,
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "badge_color") val badgeColor: String = "",
    @Json(name = "price") val price: Float = 0f,
    @Json(name = "currency") val currency: String = "",
    @Json(name = "save_money") val saveMoney: Int = 0,
    @Json(name = "effective_days") val effectiveDays: Int = 0,
    @Json(name = "origin_price") val originPrice: String = "",
    @Json(name = "order_subject_num") val orderSubjectNum: String = "",
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "default_selected") val defaultSelected: Boolean = false,
    @Json(name = "order_subject_days") val orderSubjectDays: Int = 0
)
