/*
 * Publishes the book, then loads the catalog with a refresh when counts differ: 120 chapters
 * against 100 cached gives true.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import app.model.Book

internal class BookObserver(private val viewModel: CatalogViewModel) : (Book) -> Unit {

    override fun invoke(book: Book) {
        viewModel.catalogSubject.onNext(book)
        viewModel.observeCatalog(book.chapterCount != book.cachedChapterCount)
    }
}
