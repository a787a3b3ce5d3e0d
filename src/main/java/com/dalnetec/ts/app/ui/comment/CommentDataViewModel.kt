package com.dalnetec.ts.app.ui.comment

import app.model.Book
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import io.reactivex.subjects.BehaviorSubject
import of.BookDataSource

class CommentDataViewModel(
    private val type: Int,
    repository: BookRepository
) : DisposableContainer() {
    val repository: BookDataSource = repository
    val dataSubject: BehaviorSubject<Book> = BehaviorSubject.create<Book>()

    /** The book whose comments are shown (the id the fragment was made with). */
    val bookId: Int get() = type
}

/** The comment screen's view model, under the name the fragment uses. */
typealias CommentViewModel = CommentDataViewModel
