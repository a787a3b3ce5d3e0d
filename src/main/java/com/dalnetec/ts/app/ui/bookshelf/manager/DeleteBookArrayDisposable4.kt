/*
 * Maps the captured book IDs to strings and returns the repository's cloud history delete for them
 * as the next single; the incoming array is unused.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager

import com.elritix.data.BookRepository
import io.reactivex.SingleSource
import kotlin.collections.h0_2

class DeleteBookArrayDisposable4(private val viewModel: BookshelfManagerViewModel, private val bookIds: IntArray) : (IntArray)-> SingleSource<*> {

    override fun invoke(p0: IntArray): SingleSource<*> {
        return (viewModel.bookRepository as BookRepository).deleteCloudHistory(h0_2.G(bookIds.map { it.toString() }))

    }
}
