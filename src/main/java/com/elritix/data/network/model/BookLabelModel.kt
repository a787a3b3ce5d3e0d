/*
 * Holds a titled list of ItemModel entries, and both properties fall back to empty values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookLabelModel(
        @Json(name = "item") val item: List<ItemModel> = emptyList(),
        @Json(name = "title") val title: String = ""
)
