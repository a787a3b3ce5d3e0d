/*
 * Converts the block-user response MessageModel into a Message2 through MessageMappers.toMessage
 * and does nothing else.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.MessageMappers
import app.model.Message2

internal object BookReportDataRepositoryBlockUser1 : (MessageModel) -> Message2 {
    override fun invoke(p1: MessageModel): Message2 = MessageMappers.toMessage(p1)
}
