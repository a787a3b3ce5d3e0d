package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DiscountDetailInfoModel. */
@JsonClass(generateAdapter = true)
data class DiscountDetailInfoModel(
    @Json(name = "icon") val icon: String = "",
    @Json(name = "background") val background: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "time_desc") val timeDesc: String = "",
    @Json(name = "status_desc") val statusDesc: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "tag") val tag: String = "",
    @Json(name = "amount_desc") val amountDesc: String = "",
    @Json(name = "order_limit_desc") val orderLimitDesc: String = "",
    @Json(name = "accept_link") val acceptLink: String = "",
    @Json(name = "privilege_desc") val privilegeDesc: String = "",
    @Json(name = "receive_time_desc") val receiveTimeDesc: String = "",
    @Json(name = "pay_time_desc") val payTimeDesc: String = "",
    @Json(name = "ranks") val ranks: List<DiscountRankModel> = emptyList(),
    @Json(name = "privileges") val privileges: List<PrivilegeModel> = emptyList(),
    @Json(name = "recommend_banner") val recommendBanner: DiscountBannerModel = DiscountBannerModel()
)
