/*
 * Loads a topic's book list and adds books to the library. Each value pushed into refreshSubject
 * starts a fetch on the IO scheduler. The outcome is mapped to an event and published on the main
 * thread through resultSubject. LOAD_MORE is emitted first, on subscription in init, before any
 * fetch. Adding a book reports its row position through positionSubject.
 */
package com.dalnetec.ts.app.ui.booktopic.booktopiclist

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import com.elritix.data.RecommendDataRepository
import errors.toErrorInfo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.BookTopicList
import io.reactivex.schedulers.Schedulers

class TopicViewModel constructor(
    private val topicId: Int,
    bookRepo: BookRepository,
    repo: RecommendDataRepository
) : DisposableContainer(0) {

    private val bookRepository = bookRepo

    private val repository = repo

    /**
     * Replays the latest event to each new subscriber, so a view that subscribes late still
     * receives the current state.
     */
    val resultSubject: BehaviorSubject<TopicListEvent> = BehaviorSubject.create()

    val positionSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    val refreshSubject: PublishSubject<Int> = PublishSubject.create()


    private fun mapResult(it: BookTopicList): TopicListEvent {
        return if (it.bookList.isEmpty()) {
            TopicListRefreshEvent.REFRESH
        } else {
            SuccessResult(it)
        }
    }

    private fun mapError(it: Throwable): TopicListEvent {
        return ErrorResult(it.toErrorInfo().code, it.toErrorInfo().desc)
    }

    init {

        // onErrorReturn sits on the inner Single, so a failed fetch becomes an ErrorResult instead
        // of terminating the outer stream, and later refreshes keep working.
        val disposable = refreshSubject.flatMapSingle { _ ->
            repository.getBookTopicList(topicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(::mapResult)
                .onErrorReturn(::mapError)
        }.startWith(TopicListRefreshEvent.LOAD_MORE)
            .observeOn(app.ui.MainThread.scheduler()) // the screen's views exist by the time a result arrives
            .doOnNext { resultSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }

    /** The row's "add to shelf" button: addToLibrary. */
    fun addToShelf(bookId: Int, position: Int) = addToLibrary(bookId, position)

    /**
     * Fetches the book, then calls addBookToLibrary inside map; the position is emitted only on
     * success, and failures are only printed.
     */
    fun addToLibrary(bookId: Int, position: Int) {
        val disposable = bookRepository.getBook(bookId)
            .map {
                bookRepository.addBookToLibrary(bookId)
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    positionSubject.onNext(position)
                },
                { it.printStackTrace() }
            )
        addDisposable(disposable)
    }
}
