package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DLMessageDataModel. */
@JsonClass(generateAdapter = true)
data class DLMessageDataModel(
    @Json(name = "type_messages") val typeMessages: List<DLMessageTypeModel> = emptyList(),
    @Json(name = "messages") val messages: List<DLMessageItemModel> = emptyList()
)
