/*
 * Holds the bookshelf manager's state: the list type, the book repository it loads from, and two
 * BehaviorSubjects that replay their latest count pair or book list to each new subscriber.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import com.elritix.data.BookRepository as BookDataSource
import io.reactivex.subjects.BehaviorSubject
import app.model.BookAndExtension

class BookshelfManagerViewModel(
        bookRepository: BookRepository
) : DisposableContainer(0) {

    var type = 0

    val bookRepository = bookRepository

    val countSubject: BehaviorSubject<Pair<Int, Int>> = BehaviorSubject.create()

    val stateSubject: BehaviorSubject<List<BookAndExtension>> = BehaviorSubject.create()

}
