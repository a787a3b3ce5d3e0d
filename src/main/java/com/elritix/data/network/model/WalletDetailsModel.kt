package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model WalletDetailsModel. */
@JsonClass(generateAdapter = true)
data class WalletDetailsModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0L
)
