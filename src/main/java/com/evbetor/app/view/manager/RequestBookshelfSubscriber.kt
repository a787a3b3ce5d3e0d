package com.evbetor.app.view.manager

import app.model.BookAndExtension

internal class RequestBookshelfSubscriber(private val viewModel: BookActionViewModel) :
    Function1<List<BookAndExtension>, Unit> {

    override fun invoke(books: List<BookAndExtension>) {
        // An empty shelf sends an empty list, which resets every row to the add button.
        viewModel.subject.onNext(books.map { it.book }.map { it.id })
    }
}
