/*
 * Turns a loaded Pagination into a Resource. While page is still 0, a result with next -1 and no
 * items becomes the empty result, and anything else is wrapped as data.
 */
package com.dalnetec.ts.app.ui.search

import group.deny.app.reader.ReactiveUtils
import app.model.Pagination
import org.jetbrains.annotations.NotNull
import resource.ComponentResource as Resource

internal class SearchBookMapper(private val viewModel: SearchViewModel2) :
    (Pagination) -> Resource<Pagination> {
    override fun invoke(@NotNull it: Pagination): Resource<Pagination> {
        return if (viewModel.page == 0 && it.next == -1 && it.data
                .isEmpty()
        ) {
            ReactiveUtils.emptyResult()
        } else {
            ReactiveUtils.wrap(it)
        }
    }
}
