package com.dalnetec.ts.app.ui.ranking

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RankDataRepository
import domain.ComponentResource
import group.deny.app.reader.ReactiveUtils
import io.reactivex.subjects.c_2
import model.RankingType

class RankingViewModel(private val repository: RankDataRepository) : DisposableContainer(0) {
    /**
     * Never assigned, so listRankingType always receives null.
     */
    private val typeId: Int? = null
    val typeSubject: c_2<ComponentResource<List<RankingType>>> = c_2.create()

    fun requestRankingTypeList() {
        val subscribe = repository.listRankingType(typeId)
            .map {
                ReactiveUtils.toComponentResource(it)
            }
            .doFinally {
            }
            .doOnSuccess {
                // Only a successful result is forwarded to typeSubject. A failed request sends
                // nothing.
                typeSubject.onNext(it)
            }
            .subscribe()
        addDisposable(subscribe)
    }


}
