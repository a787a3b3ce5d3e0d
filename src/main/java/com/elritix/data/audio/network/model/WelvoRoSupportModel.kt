/*
 * Network model holding a boolean read from the JSON key "status", false when absent.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelvoRoSupportModel(
    @Json(name = "status") val support: Boolean = false
)
