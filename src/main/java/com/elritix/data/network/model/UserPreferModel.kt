/*
 * Holds an id and a name, each defaulting when absent from JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserPreferModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = ""
)
