package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PrivilegeInfoModel. */
@JsonClass(generateAdapter = true)
data class PrivilegeInfoModel(
    @Json(name = "first_buys") val firstBuys: List<FirstBuyModel> = emptyList(),
    @Json(name = "vip_level") val vipLevel: Int = 0,
    @Json(name = "member_privileges") val memberPrivileges: List<MemberPrivilegeModel> = emptyList(),
    @Json(name = "premium_books") val premiumBooks: List<PremiumBookModel> = emptyList(),
    @Json(name = "member_desc") val memberDesc: String = "",
    @Json(name = "member_h5") val memberH5: String = "",
    @Json(name = "privilege_h5") val privilegeH5: String = ""
)
