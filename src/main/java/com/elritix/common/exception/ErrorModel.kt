/*
 * Moshi-serializable error payload with a numeric code and a description, both defaulted.
 */
package com.elritix.common.exception

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel(
    @Json(name = "code") val code: Int = -2,
    @Json(name = "desc") val desc: String = ""
)
