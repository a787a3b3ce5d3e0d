/*
 * Network model holding the string under the JSON key "default", empty when absent.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AudioUrlModel(
    @Json(name = "default") val default: String = ""
)
