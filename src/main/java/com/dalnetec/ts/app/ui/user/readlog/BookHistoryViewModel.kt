package com.dalnetec.ts.app.ui.user.readlog

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import group.deny.app.reader.ReactiveUtils
import io.reactivex.subjects.PublishSubject
import app.model.Pagination
import resource.ComponentResource

class BookHistoryViewModel(repo: BookRepository) : DisposableContainer() {

    private val repository: BookRepository = repo
    val historySubject: PublishSubject<ComponentResource<Pagination>> = PublishSubject.create()
    var offset = 0

    fun requestHistory() {
        // Requests pages of 50 from the current offset. Only a first page with no items and no
        // next page counts as empty.
        val disposable = repository.getUserReadLog(offset.toString(), 50, null)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { if (offset == 0 && it.next == -1 && it.data.isEmpty()) ReactiveUtils.empty() else ReactiveUtils.success(it) }
            .onErrorReturn { ReactiveUtils.error(it) }
            .observeOn(app.ui.MainThread.scheduler()) // after the screen has subscribed to historySubject
            .doOnSuccess {
                historySubject.onNext(it)
                val pagination = it.data
                // The next request starts at the returned next cursor, or keeps the current offset
                // when no pagination came back.
                offset = pagination?.next ?: offset
            }
            .subscribe()
        addDisposable(disposable)
    }
}
