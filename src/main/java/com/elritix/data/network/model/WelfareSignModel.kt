package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model WelfareSignModel: the continued sign-in calendar. */
@JsonClass(generateAdapter = true)
data class WelfareSignModel(
    @Json(name = "welfare_list") val welfareList: List<WelfareSignItemModel> = emptyList(),
    @Json(name = "bg_cover") val bgCover: String = "",
    @Json(name = "today_premium") val todayPremium: String = "",
    @Json(name = "tomorrow_premium") val tomorrowPremium: String = "",
    @Json(name = "today_date") val todayDate: String = ""
)

/** One day of the sign-in calendar. */
@JsonClass(generateAdapter = true)
data class WelfareSignItemModel(
    @Json(name = "signed_day") val signedDay: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "final_premium") val finalPremium: Int = 0,
    @Json(name = "status") val status: String = "",
    @Json(name = "icon_url") val iconUrl: String = "",
    @Json(name = "in_activity") val inActivity: Boolean = false,
    @Json(name = "date") val date: String = "",
    @Json(name = "watched_check_in_ad") val watchedCheckInAd: Boolean = false,
    @Json(name = "watched_check_in_ad_vouchers") val watchedCheckInAdVouchers: Int = 0
)
