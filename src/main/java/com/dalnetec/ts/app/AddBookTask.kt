package com.dalnetec.ts.app

import com.evbetor.app.view.manager.BookActionViewModel
import io.reactivex.functions.Action

/**
 * Puts a book on the shelf when run (on the scheduler its Completable subscribes on). Kind 2: the
 * action dialog's book list, whose view model holds the book repository.
 */
class AddBookTask(private val target: Any, private val bookId: Int, private val kind: Int) : Action {

    override fun run() {
        when (kind) {
            2 -> (target as BookActionViewModel).bookRepository.addBookToLibrary(bookId)
        }
    }
}
