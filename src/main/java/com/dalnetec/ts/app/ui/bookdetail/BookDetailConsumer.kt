/*
 * Pushes this book to the cloud shelf when AppStores.getCoreCount() is above zero. Type 0 sends
 * bookId in the first array, and any other type sends it in the second. Each push is subscribed at
 * once, and its disposable is handed to owner.addDisposable.
 */
package com.dalnetec.ts.app.ui.bookdetail

import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.BookRepository

class BookDetailConsumer(val owner: BookDetailViewModel, val type: Int) :
    kg.c_2 {
    override fun b(t: io.reactivex.CompletableEmitter) {
        when (type) {
            0 -> {
                if (AppStores.getCoreCount() > 0) {
                    owner.addDisposable(
                        (owner.bookRepo as BookRepository)
                            .pushCloudShelf(intArrayOf(owner.bookId), intArrayOf())
                            .subscribe()
                    )
                }
            }
            else -> {
                if (AppStores.getCoreCount() > 0) {
                    owner.addDisposable(
                        (owner.bookRepo as BookRepository)
                            .pushCloudShelf(intArrayOf(), intArrayOf(owner.bookId))
                            .subscribe()
                    )
                }
            }
        }
    }
}
