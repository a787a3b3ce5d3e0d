/*
 * Converts a DLMessageDataModel into DLMessageData with two independent list mappings. Each type
 * summary becomes a MessageTypeItem carrying its id, unread and total counts, description and
 * title, and each message becomes a DLMessageItem. Both output lists keep the input order and
 * length, so an empty input list yields an empty output list. The only nested conversion is the
 * message detail, which goes through ModelMappers.toBook.
 */
package com.elritix.data

import com.elritix.data.network.model.DLMessageDataModel
import app.book.dao.ModelMappers
import app.model.DLMessageData
import app.model.DLMessageItem
import app.model.MessageTypeItem

object DLMessageDataMapper : (DLMessageDataModel) -> DLMessageData {
    override fun invoke(it: DLMessageDataModel): DLMessageData {
        // A null messageDetail stays null through the safe call, so ModelMappers.toBook runs only
        // for a present book model; extra and userInfo are passed through unchanged.
        return DLMessageData(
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
                DLMessageItem(
                    messageType = messageModel.messageType,
                    read = messageModel.read,
                    dlMessageId = messageModel.dlMessageId,
                    sendUserId = messageModel.sendUserId,
                    site = messageModel.site,
                    createTime = messageModel.createTime,
                    message = messageModel.message,
                    extra = messageModel.extra,
                    atUserId = messageModel.atUserId,
                    userInfo = messageModel.userInfo,
                    messageDetail = messageModel.messageDetail?.let { bookModel ->
                        ModelMappers.toBook(bookModel)
                    },
                    messageActionType = messageModel.messageActionType
                )
            }
        )
    }
}
