package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model BenefitsModel. */
@JsonClass(generateAdapter = true)
data class BenefitsModel(
    @Json(name = "welfare_list") val welfareList: List<BenefitsListModel> = emptyList(),
    @Json(name = "once_list") val onceList: List<BenefitsListModel> = emptyList(),
    @Json(name = "reuse_list") val reuseList: List<BenefitsListModel> = emptyList(),
    @Json(name = "banner") val banner: LinkBannerModel? = null
)
