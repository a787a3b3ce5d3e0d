/*
 * Ignores the reminder list it receives and returns the message given at construction, so a chain
 * ends with that message.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.ReminderBookList

internal class ReturnMessageMapper(private val message: MessageModel) :
    (ReminderBookList) -> MessageModel {
    override fun invoke(it: ReminderBookList): MessageModel = message
}
