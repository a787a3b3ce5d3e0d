/*
 * Maps a network MessageModel to the app's Message2, and all of the work is done by toMessage.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message2
import mapper.toMessage

object NoLoginCodeMapper : Function1<MessageModel, Message2> {
    override fun invoke(it: MessageModel): Message2 {
        return it.toMessage()
    }
}
