/*
 * Wraps a call to runUpdateBookShelf in a Runnable: the constructor captures every argument and
 * run passes them on unchanged, so the two FloatRef ratios stay shared with whoever created the
 * task.
 */
package com.elritix.data.database

import app.book.entity.BookEntity
import com.elritix.data.database.UpdateBookShelfInfoCallback.Companion.runUpdateBookShelf
import kotlin.jvm.internal.Ref

class ShelfInfoTask(
    val mode: Int,
    val owner: BookLocalProvider,
    val shelfId: Int,
    val books: ArrayList<BookEntity>,
    val ids: List<Int>,
    val startRatio: Ref.FloatRef,
    val endRatio: Ref.FloatRef
) : Runnable {
    override fun run() {
        runUpdateBookShelf(
            mode = mode,
            owner = owner,
            shelfId = shelfId,
            books = books,
            ids = ids,
            startRatio = startRatio,
            endRatio = endRatio
        )
    }

}
