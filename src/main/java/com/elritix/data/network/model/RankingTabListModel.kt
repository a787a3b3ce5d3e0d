package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The network model RankingTabListModel (read and written by RankingTabListModelJsonAdapter). */
data class RankingTabListModel(
    @Json(name = "tabs") val tabs: List<RankingTabModel> = emptyList()
)
