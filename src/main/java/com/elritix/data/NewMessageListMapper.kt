/*
 * Converts a MessageDataModel into MessageData. Each type summary becomes a MessageTypeItem with
 * its typeId, unread and total counts, description and title, and each message becomes a
 * NewMessage. Both lists keep the input order.
 */
package com.elritix.data

import com.elritix.data.network.model.MessageDataModel
import app.model.MessageData
import app.model.MessageTypeItem
import app.model.NewMessage

object NewMessageListMapper : (MessageDataModel) -> MessageData {
    override fun invoke(it: MessageDataModel): MessageData {
        // Unlike DLMessageDataMapper, NewMessage copies no messageDetail or messageActionType; it
        // reads only the ten fields from messageType through userInfo.
        return MessageData(
            typeMessages = it.typeMessages.map { typeModel ->
                MessageTypeItem(
                    typeId = typeModel.typeId,
                    messageUnReadCount = typeModel.messageUnReadCount,
                    messageTotalCount = typeModel.messageTotalCount,
                    typeDesc = typeModel.typeDesc,
                    typeTitle = typeModel.typeTitle
                )
            },
            messages = it.messages.map { messageModel ->
                NewMessage(
                    messageType = messageModel.messageType,
                    read = messageModel.read,
                    dlMessageId = messageModel.dlMessageId,
                    sendUserId = messageModel.sendUserId,
                    site = messageModel.site,
                    createTime = messageModel.createTime,
                    message = messageModel.message,
                    extra = messageModel.extra,
                    atUserId = messageModel.atUserId,
                    userInfo = messageModel.userInfo
                )
            }
        )
    }
}
