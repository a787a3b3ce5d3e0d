package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model RetainPaymentModel. */
@JsonClass(generateAdapter = true)
data class RetainPaymentModel(
    @Json(name = "retain_charge_info") val retainChargeInfo: RetainChargeInfoModel? = null,
    @Json(name = "content") val content: String = "",
    @Json(name = "is_show") val isShow: Boolean = false,
    @Json(name = "title") val title: String = ""
)
