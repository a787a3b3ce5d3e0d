package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The network model PersonalizedBookModel (read and written by PersonalizedBookModelJsonAdapter). */
data class PersonalizedBookModel(
    @Json(name = "items") val items: List<PersonalizedItemModel> = emptyList()
)
