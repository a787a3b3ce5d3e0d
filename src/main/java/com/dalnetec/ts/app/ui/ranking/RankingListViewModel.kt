/*
 * Fetches the ranking list for one ranking type from the repository, converts the response to a
 * ComponentResource and publishes it on resultSubject, which keeps the latest value for late
 * subscribers.
 */
package com.dalnetec.ts.app.ui.ranking

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RankDataRepository
import domain.ComponentResource
import group.deny.app.reader.ReactiveUtils
import io.reactivex.subjects.BehaviorSubject
import app.model.RankBook

class RankingListViewModel(private val repository: RankDataRepository, private val mType:String):
    DisposableContainer(0) {
    /**
     * Never assigned, so every request asks the repository with a null page.
     */
    private val pageNumber: Int? = null
    val resultSubject: BehaviorSubject<ComponentResource<List<RankBook>>> = BehaviorSubject.create()

    fun requestRankingList() {
        val disposable = repository.listRankingList(mType, pageNumber)
            .map {
                ReactiveUtils.toComponentResource(it)
            }
            .doFinally {
            }
            .subscribe(
                {
                    resultSubject.onNext(it)
                },
                {
                    // A failure reaches resultSubject as an error result, so the fragment stops
                    // its refresh indicator.
                    it.printStackTrace()
                    resultSubject.onNext(ReactiveUtils.error(it))
                }
            )
        // Kept by the container, which ties the request's lifetime to it.
        addDisposable(disposable)
    }
}
