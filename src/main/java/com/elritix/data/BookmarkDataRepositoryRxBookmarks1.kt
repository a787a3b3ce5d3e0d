/*
 * Maps a list of stored bookmark entities to Bookmark models one by one, keeping their order; an
 * empty list maps to an empty list.
 */
package com.elritix.data

import app.book.entity.BookmarkEntity
import mapper.MessageMappers
import app.model.Bookmark

internal object BookmarkDataRepositoryRxBookmarks1 : (List<BookmarkEntity>) -> List<Bookmark> {
    override fun invoke(it: List<BookmarkEntity>): List<Bookmark> {
        return it.map {
            MessageMappers.toBookmark(it)
        }
    }
}
