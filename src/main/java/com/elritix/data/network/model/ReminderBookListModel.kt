package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The network model ReminderBookListModel (read and written by ReminderBookListModelJsonAdapter). */
data class ReminderBookListModel(
    @Json(name = "books") val books: List<ReminderBookModel> = emptyList()
)
