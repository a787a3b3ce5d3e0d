/*
 * Maps a network MessageModel to the app's Message2 by calling the toMessage extension and nothing
 * else.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message2
import mapper.toMessage

object SendLoginCodeMapper : Function1<MessageModel, Message2> {
    override fun invoke(it: MessageModel): Message2 {
        return it.toMessage()
    }
}
