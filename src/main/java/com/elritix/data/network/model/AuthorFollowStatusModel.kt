package com.elritix.data.network.model

import com.elritix.data.search.network.model.AuthorModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model AuthorFollowStatusModel. */
@JsonClass(generateAdapter = true)
data class AuthorFollowStatusModel(
    @Json(name = "author") val author: AuthorModel = AuthorModel(),
    @Json(name = "follow_status") val followStatus: Boolean = false
)
