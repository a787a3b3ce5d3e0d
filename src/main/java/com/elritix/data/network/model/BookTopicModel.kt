package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BookTopicModel. */
@JsonClass(generateAdapter = true)
data class BookTopicModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "book_num") val bookNum: Int = 0,
    @Json(name = "pv") val pv: String = "",
    @Json(name = "read_num") val readNum: Int = 0,
    @Json(name = "link") val link: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "status") val status: Int = 0
)
