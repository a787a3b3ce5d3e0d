package com.dalnetec.ts.app.ui.bookstore.storemore

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RecommendDataRepository
import io.reactivex.internal.functions.d_2
import io.reactivex.internal.operators.observable.k_2
import io.reactivex.internal.operators.observable.o_2
import repository.RecommendRepositoryContract

class StoreMoreViewModel(
    repo: RecommendDataRepository,
    val storeId: String
) : DisposableContainer(0x1) {
    val repo: RecommendRepositoryContract = repo
    val loadSubject: io.reactivex.subjects.c_2<Any> = f0_2.m("create(...)")
    val resultSubject: io.reactivex.subjects.f_2<Any> = f0_2.n("create(...)")
    /**
     * This runs in the constructor, so resultSubject is already observed before any holder of this
     * view model can emit into it.
     */
    init{
       this.addDisposable(k_2(o_2(0x1, resultSubject,StoreMoreConsumer(0x1,ObserverBookStoreMoreDisposable1(this)), false).f(StoreMoreState.ACTIVE), StoreMoreConsumer(0x1,ObserverBookStoreMoreDisposable2(this)), d_2.d, d_2.c).g())
    }


}
