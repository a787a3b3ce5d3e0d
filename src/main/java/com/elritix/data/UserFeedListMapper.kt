/*
 * Maps each UserFeedModel to a FeedItem with ModelMappers.toUserFeed, keeping the list's order and
 * length.
 */
package com.elritix.data

import com.elritix.data.network.model.UserFeedModel
import app.book.dao.ModelMappers
import app.model.FeedItem

object UserFeedListMapper : (List<UserFeedModel>) -> List<FeedItem> {
    override fun invoke(it: List<UserFeedModel>): List<FeedItem> {
        return it.map { feed ->
            ModelMappers.toUserFeed(feed)
        }
    }
}
