/*
 * Ignores its ID array and makes one static call.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager

object DeleteBookArrayDisposable2 : (IntArray) -> Unit {

    override fun invoke(p0: IntArray) {
        androidx.work.impl.model.f_2.o()
    }
}
