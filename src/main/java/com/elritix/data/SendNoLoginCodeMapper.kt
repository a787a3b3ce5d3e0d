/*
 * Converts a network MessageModel into Message2 by delegating the whole conversion to toMessage.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message2
import mapper.toMessage

object SendNoLoginCodeMapper : Function1<MessageModel, Message2> {
    override fun invoke(it: MessageModel): Message2 {
        return it.toMessage()
    }
}
