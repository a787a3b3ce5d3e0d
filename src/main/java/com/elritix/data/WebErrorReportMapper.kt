package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.toMessage
import app.model.Message2

/**
 * Turns the server's message reply into a Message2 through toMessage, unchanged.
 */
internal object WebErrorReportMapper : Function1<MessageModel, Message2> {

    override fun invoke(it: MessageModel): Message2 = it.toMessage()
}
