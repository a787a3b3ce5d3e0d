package com.dalnetec.ts.app.ui.bookdetail

/**
 * Creates a new io.reactivex.disposables.a instance on every call.
 */
class BookDetailDisposableInit : Function0<io.reactivex.disposables.a> {
    override fun invoke(): io.reactivex.disposables.a {
        return io.reactivex.disposables.a()
    }
}
