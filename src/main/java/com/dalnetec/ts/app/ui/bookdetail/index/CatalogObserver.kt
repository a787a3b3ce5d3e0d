/*
 * Pushes each chapter list into errorSubject, where the activity stops the spinner, orders the
 * list and fills the adapter.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import app.model.Chapter

internal class CatalogObserver(private val viewModel: CatalogViewModel) : (List<Chapter>) -> Unit {

    override fun invoke(chapters: List<Chapter>) {
        viewModel.errorSubject.onNext(chapters)
    }
}
