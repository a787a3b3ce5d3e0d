/*
 * Maps the bookmark entities found for a user to Bookmark models with MessageMappers.toBookmark,
 * keeping their order and size.
 */
package com.elritix.data

import app.book.entity.BookmarkEntity
import mapper.MessageMappers
import app.model.Bookmark

internal object BookmarkDataRepositoryRxBookmarksByUser1 : (List<BookmarkEntity>) -> List<Bookmark> {
    override fun invoke(it: List<BookmarkEntity>): List<Bookmark> {
        return it.map {
            MessageMappers.toBookmark(it)
        }
    }
}
