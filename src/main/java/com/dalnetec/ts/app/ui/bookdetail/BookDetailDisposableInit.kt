package com.dalnetec.ts.app.ui.bookdetail

/**
 * Creates a new io.reactivex.disposables.CompositeDisposable instance on every call.
 */
class BookDetailDisposableInit : Function0<io.reactivex.disposables.CompositeDisposable> {
    override fun invoke(): io.reactivex.disposables.CompositeDisposable {
        return io.reactivex.disposables.CompositeDisposable()
    }
}
