package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ProofreadInfoModel. */
@JsonClass(generateAdapter = true)
data class ProofreadInfoModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "user_nick") val userNick: String = "",
    @Json(name = "vote_num") val voteNum: Int = 0
)
