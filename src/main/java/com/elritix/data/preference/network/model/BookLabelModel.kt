/*
 * A label group decoded by Moshi: a title plus a list of ItemModel entries, each defaulting when
 * its key is absent.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookLabelModel(
    @Json(name = "item")
    val item: List<ItemModel> = emptyList(),
    @Json(name = "title")
    val title: String = ""
)
