package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model MonTicketModel. */
@JsonClass(generateAdapter = true)
data class MonTicketModel(
    @Json(name = "balance") val balance: Int = 0
)
