package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model NewGenreListModel. */
@JsonClass(generateAdapter = true)
data class NewGenreListModel(
    @Json(name = "list") val list: List<GenreModel> = emptyList()
)
