package com.dalnetec.ts.app.ui.readlog

import com.dalnetec.ts.app.ui.DisposableContainer
import app.model.BookAndExtension
import com.elritix.data.BookRepository
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the repository and the list subject. Subscriptions it collects are released by dispose().
 */
class ReadLogViewModel
constructor(repository: BookRepository) : DisposableContainer(1) {

    val repository = repository

    // subject that carries the read log list to the screen
    val subject = BehaviorSubject.create<List<BookAndExtension>>()

}
