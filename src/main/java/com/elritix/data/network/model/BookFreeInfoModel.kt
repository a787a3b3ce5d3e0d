package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Network model read and written by BookFreeInfoModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class BookFreeInfoModel(
    @Json(name = "free_status") val freeStatus: Int = 0,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "remain_time") val remainTime: Long = 0L,
    @Json(name = "prompt") val prompt: String = ""
)
