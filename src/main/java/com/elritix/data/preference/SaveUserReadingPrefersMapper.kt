package com.elritix.data.preference

import com.elritix.common.network.model.MessageModel
import domain.Message
import mapper.MessageMappers

/**
 * Shares MessageMappers.toMessage with SaveUserPrefersMapper, so message mapping lives in one
 * place.
 */
object SaveUserReadingPrefersMapper : (MessageModel) -> Message {
    override fun invoke(it: MessageModel): Message {
        return MessageMappers.toMessage(it)
    }
}
