/*
 * Turns the MessageModel response from saving user prefers into a Message2 through
 * MessageMappers.toMessage.
 */
package com.elritix.data.preference

import com.elritix.common.network.model.MessageModel
import app.model.Message2
import mapper.MessageMappers

object SaveUserPrefersMapper : (MessageModel) -> Message2 {
    override fun invoke(it: MessageModel): Message2 {
        return MessageMappers.toMessage(it)
    }
}
