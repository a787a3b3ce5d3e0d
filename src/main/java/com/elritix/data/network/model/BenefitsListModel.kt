package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BenefitsListModel. */
@JsonClass(generateAdapter = true)
data class BenefitsListModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "unit") val unit: String = "",
    @Json(name = "reward_value") val rewardValue: Int = 0,
    @Json(name = "status_code") val statusCode: String = "",
    @Json(name = "task_name") val taskName: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "max") val max: Int = 0,
    @Json(name = "progress") val progress: Int = 0,
    @Json(name = "progress_unit") val progressUnit: String = "",
    @Json(name = "action_name") val actionName: String = "",
    @Json(name = "action") val action: String = "",
    @Json(name = "ad_type") val adType: String = "",
    @Json(name = "ad_id") val adId: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "deep_link") val deepLink: String = "",
    @Json(name = "task_type") val taskType: Int = 0,
    @Json(name = "group_id") val groupId: Int = 0,
    @Json(name = "task_reuse_num") val taskReuseNum: Int = 0,
    @Json(name = "task_finish_num") val taskFinishNum: Int = 0,
    @Json(name = "task_seconds") val taskSeconds: Int = 0
)
