package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BenefitsCardModel. */
@JsonClass(generateAdapter = true)
data class BenefitsCardModel(
    @Json(name = "card_id") val cardId: Int = 0,
    @Json(name = "card_type") val cardType: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "coupon_value") val couponValue: Int = 0,
    @Json(name = "valid_start") val validStart: Long = 0L,
    @Json(name = "valid_end") val validEnd: Long = 0L,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "icon") val icon: String = "",
    @Json(name = "color") val color: String = "",
    @Json(name = "unit") val unit: String = "",
    @Json(name = "discount") val discount: Int = 0,
    @Json(name = "min_amount") val minAmount: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "use_type") val useType: Int = 0,
    @Json(name = "link") val link: String = "",
    @Json(name = "remark") val remark: String = "",
    @Json(name = "label") val label: String = ""
)
