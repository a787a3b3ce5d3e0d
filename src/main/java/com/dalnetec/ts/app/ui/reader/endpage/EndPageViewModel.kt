package com.dalnetec.ts.app.ui.reader.endpage

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RecommendDataRepository
import com.elritix.data.BookRepository
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import app.model.Book
import app.model.EndPageBook
import group.deny.app.reader.ReactiveUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import resource.ComponentResource

class EndPageViewModel(
        val bookId: Int,
        bookRepo: BookRepository,
        recommendRepository: RecommendDataRepository
) : DisposableContainer(1) {

    val bookRepository = bookRepo

    val recommendRepository = recommendRepository

    val bookSubject = PublishSubject.create<Book>()

    val endPageBookSubject = PublishSubject.create<ComponentResource<EndPageBook>>()

    /**
     * Replays the latest result to late subscribers. The PublishSubjects deliver only events
     * emitted after subscription.
     */
    val resultSubject = BehaviorSubject.create<Any>()

    val messageSubject = PublishSubject.create<String>()

    /** The index of the end-page book to show; each value asks for that page. */
    val pageIndexSubject = PublishSubject.create<Int>()

    /**
     * The end-page book at page index (one book a page) for the finished book; an empty page gives
     * a book with no id, which the screen shows as empty, and a failure an error result.
     */
    fun requestEndPageBook(page: Int): Single<ComponentResource<EndPageBook>> =
        recommendRepository.getEndPageBooks(bookId, page, 1, null)
            .map { ReactiveUtils.success(it.firstOrNull() ?: EndPageBook()) }
            .onErrorReturn { ReactiveUtils.error(it) }
            .observeOn(AndroidSchedulers.mainThread())

}
