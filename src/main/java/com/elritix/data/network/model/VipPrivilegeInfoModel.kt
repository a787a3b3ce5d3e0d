package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model VipPrivilegeInfoModel. */
@JsonClass(generateAdapter = true)
data class VipPrivilegeInfoModel(
    @Json(name = "coin_name") val coinName: String = "",
    @Json(name = "dedicated_premium") val dedicatedPremium: String = "",
    @Json(name = "discount") val discount: Int = 0,
    @Json(name = "first_badge_text") val firstBadgeText: String = "",
    @Json(name = "is_card") val isCard: Boolean = false,
    @Json(name = "is_vip_open") val isVipOpen: Int = 0,
    @Json(name = "member_privilege") val memberPrivilege: List<MemberPrivilegeModel> = emptyList(),
    @Json(name = "paused_auto_resume_time") val pausedAutoResumeTime: Int = 0,
    @Json(name = "premium_name") val premiumName: String = "",
    @Json(name = "premium_ratio") val premiumRatio: Int = 0,
    @Json(name = "vip_level") val vipLevel: Int = 0,
    @Json(name = "vip_paused_status") val vipPausedStatus: Int = 0
)
