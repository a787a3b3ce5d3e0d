/*
 * Turns an add-reminder response into a fresh fetch of the reminder book list, which resolves back
 * to the original message.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.SingleErrorTransform
import io.reactivex.SingleSource

class AddReminderBookMapper(private val repository: AccountDataRepository) :
    (MessageModel) -> SingleSource<MessageModel> {
    /**
     * The raw list is saved before the error transform and mapping run. The last map throws the
     * converted list away and emits the message.
     */
    override fun invoke(message: MessageModel): SingleSource<MessageModel> =
        repository.coreStore.networkApi.reminderBookApi.getReminderBooks()
            .doOnSuccess(ReminderBooksSaver(repository))
            .compose(SingleErrorTransform())
            .map(ReminderBookListMapper)
            .map(ReturnMessageMapper(message))
}
