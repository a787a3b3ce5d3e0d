/*
 * Converts a single stored BookmarkEntity into a Bookmark model by delegating to
 * MessageMappers.toBookmark.
 */
package com.elritix.data

import app.book.entity.BookmarkEntity
import mapper.MessageMappers
import app.model.Bookmark

internal object BookmarkDataRepositoryRxBookmark1 : (BookmarkEntity) -> Bookmark {
    override fun invoke(it: BookmarkEntity): Bookmark {
        return MessageMappers.toBookmark(it)
    }
}
