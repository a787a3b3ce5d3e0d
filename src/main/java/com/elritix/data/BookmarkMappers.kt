package com.elritix.data

import app.book.entity.BookmarkEntity
import app.model.Bookmark
import io.reactivex.functions.Function

/** A bookmark row as the reader lists it. */
internal fun BookmarkEntity.toBookmark() = Bookmark(
    id, bookId, chapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime, userId
)

/** The bookmark rows of a query, in their order, as the reader lists them. */
internal object BookmarkRxMapper : Function<Any, List<Bookmark>> {
    override fun apply(rows: Any): List<Bookmark> = (rows as List<*>).map { (it as BookmarkEntity).toBookmark() }
}
