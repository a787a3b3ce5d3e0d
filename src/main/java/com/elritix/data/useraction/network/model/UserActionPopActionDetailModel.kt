package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One pop-up action of the user action dialog. */
@JsonClass(generateAdapter = true)
data class UserActionPopActionDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "action") val action: String = "",
    @Json(name = "action_name") val actionName: String = "",
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "image") val image: String = "",
    @Json(name = "popup_weight") val popupWeight: Int = 0,
    @Json(name = "is_loop") val isLoop: Int = 0,
    @Json(name = "loop_time") val loopTime: Int = 0,
    @Json(name = "show_type") val showType: Int = 0,
    @Json(name = "cancel_rect_f") val cancelRectF: FloatArray = floatArrayOf(),
    @Json(name = "confirm_rect_f") val confirmRectF: FloatArray = floatArrayOf(),
    @Json(name = "books") val books: List<BookModel> = emptyList(),
    @Json(name = "pop_position") val popPosition: String = "",
    @Json(name = "action_condition") val actionCondition: String = "",
    @Json(name = "action_condition_num") val actionConditionNum: String = "",
    @Json(name = "event_id") val eventId: String = "",
    @Json(name = "group_id") val groupId: String = ""
)
