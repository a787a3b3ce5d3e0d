/*
 * Maps each FeedDetailModel to a FeedDetail that pairs an optional reply with an optional feed
 * item, producing one output element per input element.
 */
package com.elritix.data

import com.elritix.data.network.model.FeedDetailModel
import app.book.dao.ModelMappers
import feedback.FeedDetailReply
import model.FeedDetail

object FeedDetailListMapper : (List<FeedDetailModel>) -> List<FeedDetail> {
    override fun invoke(it: List<FeedDetailModel>): List<FeedDetail> {
        return it.map { item ->
            FeedDetail(
                feedDetailReply = item.reply?.run {
                    FeedDetailReply(
                        id = id,
                        admName = admName,
                        admContent = admContent,
                        admCtime = admCtime,
                        replyImages = replyImages
                    )
                },
                feedItem = item.feed?.run {
                   // A null feed leaves feedItem null instead of calling ModelMappers.toUserFeed.
                   ModelMappers.toUserFeed(this)
                }
            )
        }
    }

}
