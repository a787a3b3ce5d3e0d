package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Network model read and written by UserModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class UserModel(
    @Json(name = "user_id") val id: Int = 0,
    @Json(name = "user_nick") val nick: String = "",
    @Json(name = "user_avatar") val avatar: String = "",
    @Json(name = "user_mobile") val mobile: String = "",
    @Json(name = "user_email") val email: String = "",
    @Json(name = "user_email_verify") val emailVerify: Int = 0,
    @Json(name = "user_reg_time") val regTime: Long = 0L,
    @Json(name = "user_vip_level") val vipLevel: Int = 0,
    @Json(name = "user_vip_time") val vipTime: Long = 0L,
    @Json(name = "user_vip_expiry") val vipExpiry: Long = 0L,
    @Json(name = "user_coin") val coin: Int = 0,
    @Json(name = "user_premium") val premium: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "sign_in") val checkIn: Boolean = false,
    @Json(name = "vip_state") val vipState: Boolean = false,
    @Json(name = "follow_author_number") val followAuthorNumber: Int = 0,
    @Json(name = "first_login") val firstLogin: Boolean = false,
    @Json(name = "user_identity") val userIdentity: Int = 0,
    @Json(name = "user_length") val shortStoryUserFlag: Int = 0
)
