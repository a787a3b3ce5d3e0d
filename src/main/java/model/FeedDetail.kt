package model

import app.model.FeedItem
import feedback.FeedDetailReply

/** One entry of a feedback's thread: the user's feedback (feedItem) or the staff's reply. */
data class FeedDetail(
    val feedDetailReply: FeedDetailReply?,
    val feedItem: FeedItem?
) {
    /** The names the feedback screen reads them by. */
    val reply: FeedDetailReply? get() = feedDetailReply
    val feed: FeedItem? get() = feedItem
}
