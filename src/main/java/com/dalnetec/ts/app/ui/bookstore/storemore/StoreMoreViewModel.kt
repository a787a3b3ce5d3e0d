package com.dalnetec.ts.app.ui.bookstore.storemore

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class StoreMoreViewModel(
    repo: RecommendDataRepository,
    val storeId: String
) : DisposableContainer(0x1) {
    val repo = repo
    val loadSubject: BehaviorSubject<StoreMoreStateBase> = BehaviorSubject.create()
    val resultSubject: PublishSubject<Int> = PublishSubject.create()
    init {
        // Each offset on resultSubject loads one page; the states reach loadSubject in order,
        // starting with ACTIVE.
        val load = StoreMoreLoadFunction(this)
        val result = StoreMoreResultConsumer(this)
        this.addDisposable(
            resultSubject.flatMapSingle { load(it) }
                .startWith(StoreMoreState.ACTIVE)
                .observeOn(app.ui.MainThread.scheduler()) // the screen's views exist by the time a state arrives
                .subscribe { result(it) }
        )
    }
}
