/*
 * Wraps MessageMappers.toMessage2 as a function object turning a MessageModel into a Message2.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.MessageMappers
import app.model.Message2

internal object BindAppIdMapper : (MessageModel) -> Message2 {
    override fun invoke(it: MessageModel) = MessageMappers.toMessage2(it)
}
