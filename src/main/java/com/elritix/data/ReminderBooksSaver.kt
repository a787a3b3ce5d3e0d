/*
 * Stores a fetched reminder book list in preferences for the current user. AddReminderBookMapper
 * runs it inside doOnSuccess.
 */
package com.elritix.data

import com.elritix.data.network.model.ReminderBookListModel

internal class ReminderBooksSaver(private val repository: AccountDataRepository) :
    (ReminderBookListModel) -> Unit {
    override fun invoke(model: ReminderBookListModel) {
        repository.coreStore.let {
            it.preferences.saveReminderBookList(model, it.getUserId())
        }
    }
}
