/*
 * Holds daily sign-in welfare data: item list, background cover, today's date, and today's and
 * tomorrow's premium as strings.
 */
package app.model

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName

/**
 * Silences Android lint's ParcelCreator check on this class.
 */
@SuppressLint("ParcelCreator")
data class WelfareSign(
    @SerializedName("welfare_list")
    val welfareList: List<WelfareSignItem>,
    @SerializedName("bg_cover")
    val bgCover: String,
    @SerializedName("today_premium")
    val todayPremium: String,
    @SerializedName("tomorrow_premium")
    val tomorrowPremium: String,
    @SerializedName("today_date")
    val todayDate: String
)
