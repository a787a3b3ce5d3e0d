package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model PremiumBookModel. */
@JsonClass(generateAdapter = true)
data class PremiumBookModel(
    @Json(name = "book_cover") val bookCover: ImageModel? = null,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "status") val status: Int = 0
)
