package com.elritix.data.network.model

import com.elritix.data.search.network.model.AuthorModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model FollowedAuthorsModel. */
@JsonClass(generateAdapter = true)
data class FollowedAuthorsModel(
    @Json(name = "list") val list: List<AuthorModel> = emptyList()
)
