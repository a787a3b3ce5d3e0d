/*
 * Holds a chapter complaint result: a number, an Int is_shield and a Boolean status, each with a
 * default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ComplaintChapterDataModel(
    @Json(name = "number") val number: Int = 0,
    @Json(name = "is_shield") val shield: Int = 0,
    @Json(name = "status") val status: Boolean = false,
)
