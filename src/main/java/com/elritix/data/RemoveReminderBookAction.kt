/*
 * Drops the given book ids from the locally stored reminder book list without fetching it again.
 * It reads the per-user JSON from preferences, parses it with the Moshi adapter, filters out the
 * ids and writes the result back through saveReminderBookList.
 */
package com.elritix.data

import com.squareup.moshi.JsonAdapter
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.ReminderBookListModel
import com.elritix.data.network.model.ReminderBookListModelJsonAdapter

internal class RemoveReminderBookAction(
    private val repository: AccountDataRepository,
    private val bookIds: IntArray
) : (MessageModel) -> Unit {
    override fun invoke(model: MessageModel) {
        val coreStore = repository.coreStore
        val preferences = coreStore.preferences
        val adapter: JsonAdapter<ReminderBookListModel> =
            ReminderBookListModelJsonAdapter(preferences.cache.getSerializer())

        // Empty stored text, or JSON that parses to null, falls back to an empty list. Malformed
        // JSON makes fromJson throw out of invoke.
        val model = preferences.getString("reminder_book_list_${coreStore.getUserId()}").let {
            if (it.isEmpty()) ReminderBookListModel(emptyList())
            else adapter.fromJson(it) ?: ReminderBookListModel(emptyList())
        }
        val books = model.books.toMutableList()
        // Each id removes every matching entry, duplicates included, and ids not in the list
        // change nothing. For example, books 3, 5, 3 with ids [3] leave [5].
        bookIds.forEach {
            books.removeAll { book -> book.bookId == it }
        }
        // copy replaces only books and keeps the model's other properties.
        preferences.saveReminderBookList(model.copy(books = books), coreStore.getUserId())
    }
}
