package com.dalnetec.ts.app.ui.bookdetail.index

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.dalnetec.ts.app.ui.bookdetail.FunctionConsumer
import com.elritix.data.BookRepository
import com.elritix.data.UserDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers

class CatalogViewModel(
    val bookId: Int,
    userRepo: UserDataRepository,
    bookRepo: BookRepository
) : DisposableContainer(1) {

    /**
     * Stored as the interface types, so callers cast back to BookRepository to reach its extra
     * methods.
     */
    val userRepo = userRepo
    val bookRepo = bookRepo

    val catalogSubject = f0_2.m<Any>("create(...)")
    var isLoading = false
    val errorSubject = f0_2.m<Any>("create(...)")
    val progressSubject = f0_2.m<Any>("create(...)")
    val refreshSubject = f0_2.m<Any>("create(...)")
    val emptySubject = f0_2.m<Any>("create(...)")
    val resultSubject = f0_2.n<Any>("create(...)")

    /**
     * refresh is passed straight to the repository. Catalog results go to errorSubject, the list
     * the screen shows; failures go to resultSubject as a failure result. The subscription is
     * registered so it is disposed with this container.
     */
    fun observeCatalog(refresh: Boolean) {
        val disposable = io.reactivex.internal.operators.single.SingleDoOnError(
            io.reactivex.internal.operators.single.SingleDoOnSuccess(
                (bookRepo as BookRepository).setAutoSubscribeAsync(bookId, refresh).observeOn(AndroidSchedulers.mainThread()),
                FunctionConsumer<Any>(3) { errorSubject.onNext(it) },
            ),
            FunctionConsumer<Throwable>(4, CatalogErrorObserver(this)),
        ).subscribe()
        addDisposable(disposable)
    }

}
