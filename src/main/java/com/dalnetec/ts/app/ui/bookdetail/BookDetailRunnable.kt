/*
 * Runs one action chosen by type against the owner view model. Type 0 sends a fixed message on
 * errorSubject, 1 adds bookId to the library, and any other value restores it there.
 */
package com.dalnetec.ts.app.ui.bookdetail

import com.elritix.data.BookRepository

class BookDetailRunnable(
    val owner: BookDetailViewModel,
    val type: Int,
) :
    io.reactivex.functions.Action {
    override fun run() {
        when (type) {
            0 -> {
                owner.errorSubject.onNext("好鸡冻，收到十枚赞")
            }
            1 -> {
                (owner.bookRepo as BookRepository).addBookToLibrary(owner.bookId)
            }
            else -> {
                (owner.bookRepo as BookRepository).restoreBookToLibrary(owner.bookId)
            }
        }
    }
}
