package com.dalnetec.ts.app.ui.bookstore.storemore

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2

class StoreMoreViewModel(
    repo: RecommendDataRepository,
    val storeId: String
) : DisposableContainer(0x1) {
    val repo = repo
    val loadSubject: c_2<StoreMoreStateBase> = c_2.create()
    val resultSubject: f_2<Int> = f_2.create()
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
