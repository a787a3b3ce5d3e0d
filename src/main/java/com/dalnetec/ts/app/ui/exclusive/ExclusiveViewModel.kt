/*
 * Loads a channel's store home page and its further recommendations through the repository, and
 * publishes each result as a resource on a subject. Home data goes to a BehaviorSubject, so a late
 * subscriber still gets the latest result; recommendation pages go to a PublishSubject and reach
 * only current subscribers. Every subscription joins one CompositeDisposable, which is disposed
 * when the view model is cleared.
 */
package com.dalnetec.ts.app.ui.exclusive

import androidx.lifecycle.ViewModel
import app.model.StoreRecommend
import app.model.UpdatedBookList
import com.elritix.data.StoreDataRepository
import group.deny.app.reader.ReactiveUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.ComponentResource

class ExclusiveViewModel(storeRepository: StoreDataRepository, val channelId: String) : ViewModel() {
    private val repository = storeRepository
    private val disposables = CompositeDisposable()

    val homeDataSubject: BehaviorSubject<ComponentResource<List<StoreRecommend>>> = BehaviorSubject.create()
    val recommendSubject: PublishSubject<ComponentResource<UpdatedBookList>> = PublishSubject.create()

    /**
     * Starts loading home data as soon as the view model is built, using the non-refresh path.
     */
    init {
        requestHomeData(false)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun requestHomeData(refresh: Boolean) {
        val homeData = repository.getStoreHome(channelId, null, refresh)
        // Wrap the loaded components in a resource; a failure becomes an error resource.
        disposables.add(
            homeData
                .map<ComponentResource<List<StoreRecommend>>> { ReactiveUtils.success(it) }
                .onErrorReturn { ReactiveUtils.error(it) }
                .observeOn(app.ui.MainThread.scheduler())
                .subscribe { homeDataSubject.onNext(it) }
        )
    }

    /** The channel's next page of "guess you like" books, starting after the offset already shown. */
    fun requestMoreRecommends(offset: Int) {
        // There is no observeOn here, so subscribers of recommendSubject receive values on the
        // repository stream's thread rather than on the main thread.
        disposables.add(
            repository.getChannelMoreRecommend(offset, null, channelId, null)
                .map<ComponentResource<UpdatedBookList>> { RecommendRequestMapper(it) }
                .onErrorReturn { ReactiveUtils.error(it) }
                .subscribe(RecommendRequestSink(this)::invoke)
        )
    }
}
