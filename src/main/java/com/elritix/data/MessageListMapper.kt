/*
 * Converts each MessageListModel into a MessageListItem with the same read flag, id, dateTime,
 * title and content, one for one and in input order.
 */
package com.elritix.data

import com.elritix.data.network.model.MessageListModel
import model.MessageListItem

object MessageListMapper : (List<MessageListModel>) -> List<MessageListItem> {
    override fun invoke(it: List<MessageListModel>): List<MessageListItem> {
        return it.map { item ->
            MessageListItem(
                isRead = item.isRead,
                messageId = item.messageId,
                dateTime = item.dateTime,
                title = item.title,
                content = item.content
            )
        }
    }
}
