package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.MessageMappers
import app.model.Message2

object SaveUserPrefersMapper : (MessageModel) -> Message2 {
    override fun invoke(t: MessageModel): Message2 {
        // Same MessageMappers.toMessage conversion as the other MessageModel mappers.
        return MessageMappers.toMessage(t)
    }
}
