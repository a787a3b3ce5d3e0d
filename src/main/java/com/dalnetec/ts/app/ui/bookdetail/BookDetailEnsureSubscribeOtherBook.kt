package com.dalnetec.ts.app.ui.bookdetail

import com.dalnetec.ts.app.R
import app.model.Book

class BookDetailEnsureSubscribeOtherBook(private val receiver: BookDetailActivity) : Function1<List<Book>, Unit> {
    override fun invoke(books: List<Book>) {
        receiver.run {
            books.mapTo(ArrayList(books.size)) {
                BookDetailItem().apply {
                    detail = it
                }
            }.apply {
                // Only the first book is expanded and given the other-books title, which the
                // adapter shows above it, so it heads the group; an empty list adds nothing.
                if (isNotEmpty()) {
                    first().expanded = true
                    first().title = getString(R.string.detail_author_other_book)
                    adapter.addData(this)
                }
            }
        }
    }

}
