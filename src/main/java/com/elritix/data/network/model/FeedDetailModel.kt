package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The network model FeedDetailModel. */
@JsonClass(generateAdapter = true)
data class FeedDetailModel(
    @Json(name = "reply") val reply: FeedReplyModel? = null,
    @Json(name = "feed") val feed: UserFeedModel? = null
)
