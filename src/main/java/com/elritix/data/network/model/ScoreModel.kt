package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model ScoreModel. */
@JsonClass(generateAdapter = true)
data class ScoreModel(
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "score_target") val scoreTarget: Int = 0
)
