package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model MessageListModel. */
@JsonClass(generateAdapter = true)
data class MessageListModel(
    @Json(name = "is_read") val isRead: Int = 0,
    @Json(name = "message_id") val messageId: Int = 0,
    @Json(name = "date_time") val dateTime: Long = 0L,
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = ""
)
