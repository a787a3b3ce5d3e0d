package com.dalnetec.ts.app

import app.ui.MainThread
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.useraction.UserActionDialogDataRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/** ViewModel backed by the user action repository. */
class UserActionViewModel(
    val repository: UserActionDialogDataRepository
) : DisposableContainer(1) {

    /**
     * A PublishSubject replays nothing, so subscribers only see ids emitted after they subscribe.
     */
    val subject = PublishSubject.create<Int>()

    /** Page data fetched for runtime pops, as (page, actions by type). */
    private val remoteData = PublishSubject.create<PageParams>()

    init {
        // Each id shown records its show time, off the main thread.
        addDisposable(subject.observeOn(Schedulers.io()).subscribe { id -> TaskRunnable(this, id, 0).run() })
    }

    /** Records that the dialog with this id was shown now. */
    fun triggerShow(id: Int) {
        subject.onNext(id)
    }

    /** Fetches the page's actions; they arrive through [observeRemoteData]. */
    fun requestData(page: String) {
        addDisposable(
            repository.getUserActionDialogPageData(page)
                .subscribeOn(Schedulers.io())
                .subscribe({ remoteData.onNext(PageParams(page, it)) }, { })
        )
    }

    /** Fetched page data, delivered on the main thread. */
    fun observeRemoteData(): Observable<PageParams> = remoteData.observeOn(MainThread.scheduler())
}
