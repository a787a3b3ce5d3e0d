package com.dalnetec.ts.app.ui.comment

import app.model.Book
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import io.reactivex.subjects.c_2
import of.BookDataSource

class CommentDataViewModel(
    private val type: Int,
    repository: BookRepository
) : DisposableContainer() {
    val repository: BookDataSource = repository
    val dataSubject: c_2<Book> = c_2.create<Book>()

    /** The book whose comments are shown (the id the fragment was made with). */
    val bookId: Int get() = type
}

/** The comment screen's view model, under the name the fragment uses. */
typealias CommentViewModel = CommentDataViewModel
