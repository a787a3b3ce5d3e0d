/*
 * Turns paging tokens into page results. Each token pushed to offsetSubject is fetched from the
 * repository, and the page is wrapped as a success, as FeedListEnd when its list is null or empty,
 * or as an error result. The result reaches resultSubject on the main thread. The subscription is
 * registered with this container for disposal.
 */
package com.dalnetec.ts.app.ui.actcenter

import com.dalnetec.ts.app.ui.DisposableContainer
import com.dalnetec.ts.app.ui.disposedBy
import com.elritix.data.BenefitsDataRepository
import group.deny.app.reader.ReactiveUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.ComponentResource
import resource.toErrorResult

class ActCenterViewModel(
    benefitsRepository: BenefitsDataRepository
) : DisposableContainer(1) {

    val repository: BenefitsDataRepository = benefitsRepository

    val offsetSubject: PublishSubject<String> = PublishSubject.create()

    @JvmField
    val resultSubject: BehaviorSubject<ComponentResource<*>> = BehaviorSubject.create()

    init {
        // Errors are turned into results inside the inner Single, so the outer stream never
        // terminates and later tokens still load. Because of switchMapSingle, only the newest
        // token's result is delivered.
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

    /**
     * Tokens pushed here are handled only through the subscription made in init.
     */
    fun requestNextPage(offset: String) {
        offsetSubject.onNext(offset)
    }
}
