package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapping.toResponseMessage
import model.ResponseMessage

/**
 * Turns the server's message reply into a ResponseMessage through toResponseMessage, unchanged.
 */
internal object WebErrorReportMapper : Function1<MessageModel, ResponseMessage> {

    override fun invoke(it: MessageModel): ResponseMessage = it.toResponseMessage()
}
