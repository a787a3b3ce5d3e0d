/*
 * Describes one book entry, whose cover must come from JSON while the id, name and section fall
 * back to 0 or "".
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BookListModel(
        @Json(name = "book_cover") val cover: CoverModel,
        @Json(name = "book_id") val bookId: Int = 0,
        @Json(name = "book_name") val bookName: String = "",
        @Json(name = "section_id") val sectionId: Int = 0
)
