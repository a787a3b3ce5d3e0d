package com.dalnetec.ts.app.ui

import androidx.lifecycle.ViewModel
import androidx.work.impl.f0_2
import com.elritix.data.PurchaseDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.d_2
import io.reactivex.internal.operators.observable.a0_2
import io.reactivex.internal.operators.observable.k_2
import io.reactivex.internal.operators.observable.o_2
import io.reactivex.subjects.f_2
import repository.PurchaseRepository
import rg.e_2

class CompleteOrderViewModel(
    repo: PurchaseDataSource,
    val paymentClients: Map<*, *>
) : ViewModel() {

    val repository: PurchaseRepository = repo
    val disposable = CompositeDisposable()
    val resultSubject: f_2<Any> = f0_2.n("create(...)")

    /**
     * The chain is built once per view model, and its subscription is kept in disposable so
     * onCleared can reach it.
     */
    init {
        val scheduled = resultSubject.e(e_2.c)
        // Stages run in order: CompleteOrderMapper, then RestoreBillViewModelDisposable2, then
        // CompleteOrderConsumer, each with its own wrapper kind.
        val mapped = a0_2(scheduled, Function1Wrapper(1, CompleteOrderMapper(this)), 0)
        val handled = o_2(1, mapped, Function1Wrapper(2, RestoreBillViewModelDisposable2(this)), false)
        disposable.b(k_2(handled, Function1Wrapper(6, CompleteOrderConsumer(this)), d_2.d, d_2.c).g())
    }

    public override fun onCleared() {
        disposable.e()
    }
}
