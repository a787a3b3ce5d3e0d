/*
 * Carries the book repository and the action detail for a book-action popup, plus a subject field
 * of integer lists, under DisposableContainer.
 */
package com.evbetor.app.view.manager

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import app.popup.UserActionPopActionDetail

class BookActionViewModel(bookRepository: BookRepository, detail: UserActionPopActionDetail) :
    DisposableContainer(1) {

    val bookRepository: BookRepository = bookRepository

    val detail = detail

    val subject = androidx.work.impl.f0_2.m<List<Int>>("create(...)")
}
