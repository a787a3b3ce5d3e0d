package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request body ProofreadPostModel. */
@JsonClass(generateAdapter = true)
data class ProofreadPostModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "content") val content: String = ""
)
