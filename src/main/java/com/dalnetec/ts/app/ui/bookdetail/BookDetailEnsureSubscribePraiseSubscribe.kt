/*
 * Sends a praise request for the current book and subscribes to it, registering the subscription
 * with the view model's disposables.
 */
package com.dalnetec.ts.app.ui.bookdetail

import com.elritix.data.BookRepository
import io.reactivex.internal.functions.Functions

class BookDetailEnsureSubscribePraiseSubscribe(private val activity: BookDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.run {
            viewModel.run {
                val completable = (repository as BookRepository).praiseBook(bookId)
                val callback = BookDetailRunnable(this, 0)
                val consumer = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
                // In CompletablePeek's argument order the runnable is the onComplete action, so it
                // runs only when praiseBook completes. The other hooks are no-ops.
                addDisposable(io.reactivex.internal.operators.completable.CompletablePeek(completable, Functions.emptyConsumer(), consumer, callback, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe())
            }
        }
    }
}
