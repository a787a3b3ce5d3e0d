package com.dalnetec.ts.app.ui.readlog

import androidx.work.impl.f0_2

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository

import source.BookDataSource

/**
 * Holds the repository and the list subject. Subscriptions it collects are released by dispose().
 */
class ReadLogViewModel
constructor(repository: BookRepository) : DisposableContainer(1) {

    // Typed as BookDataSource. ReadLogActivity casts it back to BookRepository to reach
    // getBookHistory.
    val repository: BookDataSource = repository

    // subject that carries the read log list to the screen
    val subject = f0_2.m("create(...)")

}
