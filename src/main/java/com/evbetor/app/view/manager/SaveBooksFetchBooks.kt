package com.evbetor.app.view.manager

import kg.b0_2

internal class SaveBooksFetchBooks(private val viewModel: BookActionViewModel) :
    Function1<List<Int>, b0_2<out Any?>> {
    /**
     * The ids are passed as an IntArray, in list order.
     */
    override fun invoke(it: List<Int>): b0_2<out Any?> =
        viewModel.bookRepository.getBookBatchShelf(it.toIntArray(), true)
}
