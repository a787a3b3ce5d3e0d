/*
 * Error handler that only prints the failure's stack trace.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager

object RequestBookshelfDisposable2: (Throwable) -> Unit {

    override fun invoke(p0: Throwable) {
        p0.printStackTrace()
    }
}
