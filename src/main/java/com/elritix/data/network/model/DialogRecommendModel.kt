package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model DialogRecommendModel. */
@JsonClass(generateAdapter = true)
data class DialogRecommendModel(
    @Json(name = "payment_message") val paymentMessage: DialogPaymentMessageModel? = null,
    @Json(name = "banner") val banner: DialogBannerModel? = null,
    @Json(name = "store_recommend") val storeRecommend: StoreRecommendModel? = null,
    @Json(name = "event_list") val eventList: DialogEventListModel? = null
)
