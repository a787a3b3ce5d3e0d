package com.elritix.data.preference

import com.elritix.common.network.model.MessageModel
import domain.Message
import mapper.MessageMappers

/**
 * Same conversion as SaveUserReadingPrefersMapper; both delegate to MessageMappers.toMessage.
 */
object SaveUserPrefersMapper : (MessageModel) -> Message {
    override fun invoke(it: MessageModel): Message {
        return MessageMappers.toMessage(it)
    }
}
