/*
 * Converts a network message model into the domain Message2 through mapToDomain.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message2
import mapper.mapToDomain

internal object RemoveReminderBookResultMapper : (MessageModel) -> Message2 {
    override fun invoke(it: MessageModel): Message2 = it.mapToDomain()
}
