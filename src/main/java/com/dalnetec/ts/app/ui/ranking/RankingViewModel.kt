/*
 * Fetches the list of ranking types and publishes the converted result, whether success or error,
 * on typeSubject.
 */
package com.dalnetec.ts.app.ui.ranking

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RankDataRepository
import domain.ComponentResource
import group.deny.app.reader.ReactiveUtils
import io.reactivex.subjects.BehaviorSubject
import model.RankingType

class RankingViewModel(private val repository: RankDataRepository) : DisposableContainer(0) {
    /**
     * Never assigned, so every request passes null as the type id.
     */
    private val typeId: Int? = null
    val typeSubject: BehaviorSubject<ComponentResource<List<RankingType>>> = BehaviorSubject.create()

    fun requestRankingTypeList() {
        // The success handler passed to subscribe is empty because doOnSuccess has already
        // published the result.
        val subscribe = repository.listRankingType(typeId)
            .map {
                ReactiveUtils.toComponentResource(it)
            }
            .doFinally {
            }
            .doOnSuccess {
                // A success is forwarded to typeSubject, and so is a failure, as an error result.
                typeSubject.onNext(it)
            }
            .subscribe({ }, { typeSubject.onNext(ReactiveUtils.error(it)) })
        addDisposable(subscribe)
    }


}
