/*
 * Supplies a new BookDetailAdapter with empty data on each invocation.
 */
package com.dalnetec.ts.app.ui.bookdetail

class BookDetailActivityAdapterInit : Function0<BookDetailAdapter> {
    override fun invoke(): BookDetailAdapter {
        return BookDetailAdapter()
    }
}
