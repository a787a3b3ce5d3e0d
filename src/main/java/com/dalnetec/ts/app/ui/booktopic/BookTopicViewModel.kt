package com.dalnetec.ts.app.ui.booktopic

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RecommendDataRepository
import errors.toErrorInfo

class BookTopicViewModel(repo: RecommendDataRepository) : DisposableContainer(1) {
    private val repo = repo
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<BookTopicEvent>()
    val offsetSubject = io.reactivex.subjects.PublishSubject.create<Int>()

    init {
        // Each offset makes one repository request. An empty result at offset 0 becomes SELECTED,
        // and any other result becomes Success.
        val state = offsetSubject.flatMapSingle { offset ->
            this.repo.getBookTopic(offset, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map { books ->
                    if (offset == 0 && books.isEmpty()) {
                        BookSelectionEvent.SELECTED
                    } else {
                        Success(books)
                    }
                }
                .onErrorReturn {
                    // Errors turn into ErrorState, so the stream keeps serving later offsets.
                    it.toErrorInfo().let { info -> ErrorState(info.code, info.desc) }
                }
        }.startWith(BookSelectionEvent.DESELECTED)
            .observeOn(app.ui.MainThread.scheduler()) // the screen's views exist by the time a state arrives

        addDisposable(state.doOnNext {
            stateSubject.onNext(it)
        }.subscribe())
    }
}
