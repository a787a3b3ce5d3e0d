package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The network model AdsConfigModel (read and written by AdsConfigModelJsonAdapter). */
data class AdsConfigModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "status") val status: Int = 0
)
