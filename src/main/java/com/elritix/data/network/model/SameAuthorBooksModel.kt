package com.elritix.data.network.model

import com.elritix.data.search.network.model.AuthorModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model SameAuthorBooksModel. */
@JsonClass(generateAdapter = true)
data class SameAuthorBooksModel(
    @Json(name = "author") val author: AuthorModel = AuthorModel(),
    @Json(name = "books") val books: List<BookModel> = emptyList(),
    @Json(name = "books_total") val booksTotal: Int = 0,
    @Json(name = "app_link") val appLink: String = ""
)
