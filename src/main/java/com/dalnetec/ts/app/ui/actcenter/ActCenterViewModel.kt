package com.dalnetec.ts.app.ui.actcenter

import com.dalnetec.ts.app.ui.DisposableContainer
import com.dalnetec.ts.app.ui.disposedBy
import com.elritix.data.BenefitsDataRepository
import group.deny.app.reader.ReactiveUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import resource.ComponentResource
import resource.toErrorResult

class ActCenterViewModel(
    benefitsRepository: BenefitsDataRepository
) : DisposableContainer(1) {

    val repository: BenefitsDataRepository = benefitsRepository

    val offsetSubject: f_2<String> = f_2.create()

    @JvmField
    val resultSubject: c_2<ComponentResource<*>> = c_2.create()

    init {
        // switchMapSingle drops a request still in flight when a new offset arrives, so only the
        // latest page is delivered.
        offsetSubject.switchMapSingle { nextToken ->
            repository.requestActOperationAll(nextToken)
                .map { page ->
                    // An empty page marks the end of the list
                    if (!page.list.isNullOrEmpty()) ReactiveUtils.success(page) else ComponentResource(resource.FeedListEnd, null)
                }
                .onErrorReturn { t ->
                    t.toErrorResult()
                }
        }.observeOn(AndroidSchedulers.mainThread()).subscribe { resultSubject.onNext(it) }
            .disposedBy(this)
    }

    fun requestNextPage(offset: String) {
        offsetSubject.onNext(offset)
    }
}
