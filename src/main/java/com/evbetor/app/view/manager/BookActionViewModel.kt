package com.evbetor.app.view.manager

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import of.BookDataSource
import app.popup.UserActionPopActionDetail

class BookActionViewModel(bookRepository: BookRepository, detail: UserActionPopActionDetail) :
    DisposableContainer(1) {

    /**
     * The repository is exposed only through its BookDataSource type.
     */
    val bookRepository: BookDataSource = bookRepository

    val detail = detail

    val subject = androidx.work.impl.f0_2.m("create(...)")
}
