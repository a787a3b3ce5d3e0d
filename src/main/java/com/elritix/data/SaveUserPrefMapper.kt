/*
 * Converts a MessageModel response into Message2 by delegating to MessageMappers.toMessage.
 */
package com.elritix.data

import app.model.Message2
import com.elritix.common.network.model.MessageModel
import mapper.MessageMappers

internal object SaveUserPrefMapper : Function1<MessageModel, Message2> {
    override fun invoke(it: MessageModel): Message2 {
        return MessageMappers.toMessage(it)
    }
}
