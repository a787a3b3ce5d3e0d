/*
 * Builds the domain ReminderBookList from the network model, converting each book and its cover.
 */
package com.elritix.data

import com.elritix.data.network.model.ReminderBookListModel
import app.model.ReminderBook
import app.model.ReminderBookList
import mapper.mapToDomain

internal object ReminderBookListMapper : (ReminderBookListModel) -> ReminderBookList {
    /**
     * An empty books list yields an empty ReminderBookList. A null cover maps to null instead of
     * failing.
     */
    override operator fun invoke(it: ReminderBookListModel): ReminderBookList =
        ReminderBookList(it.books.map { (bookId, bookName, sectionId, status, chapters, lastId, lastTitle, cover, score) ->
            ReminderBook(bookId, bookName, sectionId, status, chapters, lastId, lastTitle,
                         cover?.mapToDomain(), score)
        })
}
