package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.MessageMappers
import model.Message

object BatchDeleteMessageMapper : (MessageModel) -> Message {
    override fun invoke(it: MessageModel): Message {
        // Same MessageMappers.toMessage conversion as the other MessageModel mappers in this
        // package.
        return MessageMappers.toMessage(it)
    }

}
