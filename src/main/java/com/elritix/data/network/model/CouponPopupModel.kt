package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model CouponPopupModel: the answer to using a coupon, with the popup to show. */
@JsonClass(generateAdapter = true)
data class CouponPopupModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "data") val data: CouponPopupInfoModel = CouponPopupInfoModel()
)

/** The popup shown after a coupon is used. */
@JsonClass(generateAdapter = true)
data class CouponPopupInfoModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "button_text") val buttonText: String = "",
    @Json(name = "action") val action: String = ""
)
