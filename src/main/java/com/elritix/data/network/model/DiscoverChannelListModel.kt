package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The network model DiscoverChannelListModel (read and written by DiscoverChannelListModelJsonAdapter). */
data class DiscoverChannelListModel(
    @Json(name = "channels") val channels: List<DiscoverChannelItemModel> = emptyList()
)
