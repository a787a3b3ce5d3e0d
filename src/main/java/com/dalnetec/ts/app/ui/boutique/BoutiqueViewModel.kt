/*
 * Loads boutique book lists page by page and publishes the accumulated result through
 * stateSubject. bindRequest turns each pageTrigger value into a repository request, merges every
 * page into the running list with scan, and pushes each merged state out. Values sent to
 * pageTrigger before bindRequest runs are lost, since it is a PublishSubject.
 */
package com.dalnetec.ts.app.ui.boutique

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BoutiqueDataRepository
import group.deny.app.reader.ReactiveUtils
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.BoutiqueSummary
import resource.ComponentResource

class BoutiqueViewModel(val storeRepository: BoutiqueDataRepository) : DisposableContainer(1) {

    val pageTrigger: PublishSubject<Int> = PublishSubject.create()
    val stateSubject: BehaviorSubject<ComponentResource<List<BoutiqueSummary>>> = BehaviorSubject.create()

    fun bindRequest() {
        // switchMap drops a request still in flight when a newer page key arrives, and
        // onErrorReturn inside it keeps the outer stream alive after a failure.
        val dispose = pageTrigger
            .switchMap { storeRepository.getBoutique(it)
            .filter { it.isNotEmpty() }
            .map { it[0].books }
            .map<ComponentResource<List<BoutiqueSummary>>> {
                // An empty book list on the first entry becomes an empty state, while an empty
                // response list is filtered out above and emits nothing.
                if (it.isEmpty()) {
                    ReactiveUtils.empty()
                } else {
                    ReactiveUtils.success(it)
                }
            }
            .onErrorReturn { ReactiveUtils.error(it) } }
            // Appends each loaded page to the items collected so far, keeping the latest state.
            .scan(
                ReactiveUtils.loading<List<BoutiqueSummary>>(),
                BiFunctionAdapter { t1, t2 ->
                    ComponentResource(
                        t2.state,
                        (t1.data.orEmpty() + t2.data.orEmpty())
                    )
                }
            )
            .subscribe {
                stateSubject.onNext(it)
            }
        addDisposable(dispose)
        // The first page is requested here, so a caller only needs to call bindRequest.
        pageTrigger.onNext(0)
    }
}
