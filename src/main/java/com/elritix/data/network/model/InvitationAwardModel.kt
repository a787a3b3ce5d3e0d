/*
 * Holds an invitation reward amount, read from the JSON key cash, which defaults to 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationAwardModel(
    @Json(name = "cash") val money: Int = 0
)
