package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PersonalizedItemModel. */
@JsonClass(generateAdapter = true)
data class PersonalizedItemModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "recommend") val recommend: StoreRecommendModel? = null
)
