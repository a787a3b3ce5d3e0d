/*
 * Converts a MessageModel into a Message2 only by calling MessageMappers.toMessage, with nothing
 * added or filtered.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.MessageMappers
import app.model.Message2

object BatchDeleteDLMessageMapper : (MessageModel) -> Message2 {
    override fun invoke(it: MessageModel): Message2 {
        return MessageMappers.toMessage(it)
    }

}
