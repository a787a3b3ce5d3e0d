/*
 * Converts a library result of BookAndExtension items into their book ids and pushes that list to
 * the view model's subject.
 */
package com.evbetor.app.view.manager

import app.model.BookAndExtension

internal class RequestBookshelfSubscriber(private val viewModel: BookActionViewModel) :
    Function1<Any?, Unit> {

    override fun invoke(books: Any?) {
        viewModel.subject.onNext((books as List<*>).map { (it as BookAndExtension).book.id })
    }
}
