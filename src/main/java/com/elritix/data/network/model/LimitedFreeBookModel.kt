/*
 * Holds a book entry read from JSON. Every field except bookCover has a default of zero or an
 * empty string, and bookCover may be null. As a plain class, it has no generated equals, hashCode
 * or copy.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
class LimitedFreeBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "limit_time") val limitTime: Long = 0L,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_cover") val bookCover: ImageModel?,
    @Json(name = "subclass_name") val subcategory: String = "",
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "book_words") val bookWords: Int = 0,
    @Json(name = "book_status") val bookStatus: Int = 0,
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "limit_end_time") val limitEndTime: Long = 0L,
    @Json(name = "book_score") val bookScore: Float = 0F
)
