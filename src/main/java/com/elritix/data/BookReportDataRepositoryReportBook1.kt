/*
 * Converts the book report response MessageModel into a Message2 by calling
 * MessageMappers.toMessage on it.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.MessageMappers
import app.model.Message2

internal object BookReportDataRepositoryReportBook1 : (MessageModel) -> Message2 {
    override fun invoke(it: MessageModel): Message2 {
        return MessageMappers.toMessage(it)
    }
}
