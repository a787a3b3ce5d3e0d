package com.dalnetec.ts.app.ui.bookdetail

import com.dalnetec.ts.app.R
import domain.BookDetail

class BookDetailEnsureSubscribeOtherBook(private val receiver: BookDetailActivity) : Function1<List<BookDetail>, Unit> {
    override fun invoke(books: List<BookDetail>) {
        receiver.run {
            books.mapTo(ArrayList(books.size)) {
                BookDetailItem().apply {
                    detail = it
                }
            }.apply {
                // Only the last book is expanded and given the other-books title, which the
                // adapter shows above it; an empty list adds nothing.
                if (isNotEmpty()) {
                    last().expanded = true
                    last().title = getString(R.string.detail_author_other_book)
                    adapter.addData(this)
                }
            }
        }
    }

}
