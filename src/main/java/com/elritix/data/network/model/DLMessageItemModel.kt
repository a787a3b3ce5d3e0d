package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DLMessageItemModel. */
@JsonClass(generateAdapter = true)
data class DLMessageItemModel(
    @Json(name = "message_type") val messageType: Int = 0,
    @Json(name = "read") val read: Boolean = false,
    @Json(name = "dl_message_id") val dlMessageId: Int = 0,
    @Json(name = "send_user_id") val sendUserId: Int = 0,
    @Json(name = "site") val site: String = "",
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "message") val message: String = "",
    @Json(name = "extra") val extra: String = "",
    @Json(name = "at_user_id") val atUserId: Int = 0,
    @Json(name = "user_info") val userInfo: String = "",
    @Json(name = "message_detail") val messageDetail: BookModel? = null,
    @Json(name = "message_action_type") val messageActionType: Int = 0
)
