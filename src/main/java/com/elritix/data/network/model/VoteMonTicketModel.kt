package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model VoteMonTicketModel. */
@JsonClass(generateAdapter = true)
data class VoteMonTicketModel(
    @Json(name = "total") val total: String = "",
    @Json(name = "activity_id") val activityId: Int = 0
)
