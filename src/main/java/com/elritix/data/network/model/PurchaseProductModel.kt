package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PurchaseProductModel. */
@JsonClass(generateAdapter = true)
data class PurchaseProductModel(
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "product_name") val productName: String = "",
    @Json(name = "product_desc") val productDesc: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "is_recommend") val isRecommend: Boolean = false,
    @Json(name = "order_id") val orderId: String = "",
    @Json(name = "product_type") val productType: Int = 0,
    @Json(name = "type_tag") val typeTag: String = "",
    @Json(name = "icon_url") val iconUrl: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "is_open") val isOpen: Boolean = false,
    @Json(name = "symbol") val symbol: String = "",
    @Json(name = "origin_price") val originPrice: Int = 0,
    @Json(name = "discount_label") val discountLabel: String = "",
    @Json(name = "promo_text") val promoText: String = "",
    @Json(name = "is_limited") val isLimited: Boolean = false,
    @Json(name = "limit_time") val limitTime: Long = 0L,
    @Json(name = "expire_time") val expireTime: Long = 0L,
    @Json(name = "is_first") val isFirst: Boolean = false,
    @Json(name = "has_sub") val hasSub: Boolean = false,
    @Json(name = "sub_period") val subPeriod: Int = 0,
    @Json(name = "sub_count") val subCount: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "bonus") val bonus: Int = 0,
    @Json(name = "tag_text") val tagText: String = "",
    @Json(name = "rate") val rate: String = "",
    @Json(name = "extra") val extra: String = "",
    @Json(name = "label2") val label2: String = "",
    @Json(name = "label3") val label3: String = "",
    @Json(name = "count") val count: Int = 0,
    @Json(name = "count2") val count2: Int = 0,
    @Json(name = "desc2") val desc2: String = "",
    @Json(name = "desc3") val desc3: String = "",
    @Json(name = "currency_code") val currencyCode: String = "",
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0
)
