package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DLMessageTypeModel. */
@JsonClass(generateAdapter = true)
data class DLMessageTypeModel(
    @Json(name = "type_id") val typeId: Int = 0,
    @Json(name = "message_unread_count") val messageUnReadCount: Int = 0,
    @Json(name = "message_total_count") val messageTotalCount: Int = 0,
    @Json(name = "type_desc") val typeDesc: String = "",
    @Json(name = "type_title") val typeTitle: String = ""
)
