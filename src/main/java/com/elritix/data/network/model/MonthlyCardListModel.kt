package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Network model read and written by MonthlyCardListModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class MonthlyCardListModel(
    @Json(name = "product_id") val id: String = "",
    @Json(name = "mark") val mark: String = "",
    @Json(name = "currency") val currency: String = "",
    @Json(name = "order_type") val orderType: Int = 0,
    @Json(name = "card_type") val cardType: Int = 0,
    @Json(name = "price") val price: Float = 0f,
    @Json(name = "order_fee") val orderFee: Float = 0f,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "receive_premium") val receivePremium: Int = 0,
    @Json(name = "days") val days: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "title_background_color") val titleBackgroundColor: String = "",
    @Json(name = "title_font_color") val titleFontColor: String = "",
    @Json(name = "envelope_color") val envelopeColor: String = "",
    @Json(name = "expired") val expired: Int = 0,
    @Json(name = "status") val status: String = "",
    @Json(name = "activity_text") val activityText: String = "",
    @Json(name = "daily_receive_paypal") val dailyReceivePaypal: Int = 0,
    @Json(name = "is_activity") val isActivity: Boolean = false,
    @Json(name = "expiry_time") val expiryTime: Long = 0L,
    @Json(name = "current_time") val currentTime: Long = 0L,
    @Json(name = "daily_receive") val dailyReceive: Int = 0,
    @Json(name = "buy_url") val buyUrl: String = "",
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "badge_color") val badgeColor: String = ""
)
