package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PaymentOrderModel. */
@JsonClass(generateAdapter = true)
data class PaymentOrderModel(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "amount") val amount: String = "",
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "order_no") val orderNo: String = "",
    @Json(name = "pay_type") val payType: String = "",
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "expire_time") val expireTime: Long = 0L,
    @Json(name = "channel") val channel: String = "",
    @Json(name = "pay_url") val payUrl: String = "",
    @Json(name = "extra") val extra: String = "",
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0
)
