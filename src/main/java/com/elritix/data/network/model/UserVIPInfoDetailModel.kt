package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model UserVIPInfoDetailModel. */
@JsonClass(generateAdapter = true)
data class UserVIPInfoDetailModel(
    @Json(name = "recharges") val recharges: List<UserVIPRechargeModel> = emptyList(),
    @Json(name = "recharge_list") val rechargeList: List<UserVIPRechargeModel> = emptyList(),
    @Json(name = "privilege_info") val privilegeInfo: PrivilegeInfoModel = PrivilegeInfoModel(),
    @Json(name = "is_open") val isOpen: Boolean = false,
    @Json(name = "expiry_time") val expiryTime: Long = 0L
)
