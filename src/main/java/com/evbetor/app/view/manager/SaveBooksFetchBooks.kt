/*
 * Turns a list of book ids into the repository's batch shelf Single, passing true as its second
 * argument.
 */
package com.evbetor.app.view.manager

import io.reactivex.SingleSource

internal class SaveBooksFetchBooks(private val viewModel: BookActionViewModel) :
    Function1<List<Int>, SingleSource<out Any?>> {
    override fun invoke(it: List<Int>): SingleSource<out Any?> =
        viewModel.bookRepository.getBookBatchShelf(it.toIntArray(), true)
}
