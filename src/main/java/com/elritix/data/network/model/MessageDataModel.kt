package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model MessageDataModel. */
@JsonClass(generateAdapter = true)
data class MessageDataModel(
    @Json(name = "type_messages") val typeMessages: List<DLMessageTypeModel> = emptyList(),
    @Json(name = "messages") val messages: List<MessageItemModel> = emptyList()
)
