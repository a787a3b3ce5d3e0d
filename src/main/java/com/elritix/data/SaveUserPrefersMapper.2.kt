package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.MessageMappers
import model.Message

object SaveUserPrefersMapper : (MessageModel) -> Message {
    override fun invoke(t: MessageModel): Message {
        // Same MessageMappers.toMessage conversion as the other MessageModel mappers.
        return MessageMappers.toMessage(t)
    }
}
