package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The network model VIPInfoModel (read and written by VIPInfoModelJsonAdapter). */
data class VIPInfoModel(
    @Json(name = "is_open") val isOpen: Boolean = false,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "expiry_time") val expiryTime: Long = 0L,
    @Json(name = "member_h5") val memberH5: String = "",
    @Json(name = "member_privilege_h5") val memberPrivilegeH5: String = "",
    @Json(name = "member_desc") val memberDesc: String = "",
    @Json(name = "vip_paused_status") val vipPausedStatus: Int = 0,
    @Json(name = "vip_level") val vipLevel: Int = 0,
    @Json(name = "paused_auto_resume_time") val pausedAutoResumeTime: Long = 0L
)
