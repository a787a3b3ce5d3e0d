package com.dalnetec.ts.app.ui.reader.endpage

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RecommendDataRepository
import com.elritix.data.BookRepository
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject

class EndPageViewModel(
        val bookId: Int,
        bookRepo: BookRepository,
        recommendRepository: RecommendDataRepository
) : DisposableContainer(1) {

    val bookRepository = bookRepo

    val recommendRepository = recommendRepository

    val bookSubject = PublishSubject.create<Any>()

    val endPageBookSubject = PublishSubject.create<Any>()

    /**
     * Replays the latest result to late subscribers. The PublishSubjects deliver only events
     * emitted after subscription.
     */
    val resultSubject = BehaviorSubject.create<Any>()

    val messageSubject = PublishSubject.create<String>()

}
