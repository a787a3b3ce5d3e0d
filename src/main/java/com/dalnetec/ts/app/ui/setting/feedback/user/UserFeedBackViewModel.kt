/*
 * Loads the user's feedback list from the repository off the main thread and publishes each
 * outcome on a behaviour subject, which the screen observes only through a hidden, read-only view.
 * Each request is a one-shot chain whose disposable is handed to the container.
 */
package com.dalnetec.ts.app.ui.setting.feedback.user

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.UserDataRepository
import domain.ComponentResource
import group.deny.app.reader.ReactiveUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.model.FeedItem

class UserFeedBackViewModel(repository: UserDataRepository) :
    DisposableContainer() {

    private val repository: UserDataRepository = repository

    private val subject: BehaviorSubject<ComponentResource<List<FeedItem>>> = BehaviorSubject.create()

    fun observerFeedListSubject(): Observable<ComponentResource<List<FeedItem>>> = subject.hide()

    fun requestFeedListList(page: Int) {
        // Errors are converted into an error resource rather than passed on, so the subject never
        // terminates and later requests still reach the observer.
        addDisposable(repository.getUserFeedList(page)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map {
                // An empty page becomes FeedListEnd with no data, which the screen uses to show
                // its empty view or to stop paging.
                if (it.isEmpty())
                    ComponentResource(domain.FeedListEnd, null)
                else
                    ReactiveUtils.successResource(it)
            }
            .onErrorReturn { ReactiveUtils.errorResource(it) }
            .doOnSuccess { subject.onNext(it) }
            .subscribe())
    }
}
