package com.dalnetec.ts.app.ui

import androidx.lifecycle.ViewModel
import androidx.work.impl.f0_2
import com.elritix.data.PurchaseDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import app.billing2.CompleteOrder
import app.payment.PaymentHelper
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

class CompleteOrderViewModel(
    repo: PurchaseDataSource,
    val paymentClients: Map<String, PaymentHelper>
) : ViewModel() {

    val repository: PurchaseDataSource = repo
    val disposable = CompositeDisposable()
    val resultSubject: PublishSubject<Any> = f0_2.n("create(...)")

    /**
     * The chain is built once per view model, and its subscription is kept in disposable so
     * onCleared can reach it.
     */
    init {
        val scheduled = resultSubject.observeOn(Schedulers.io())
        // Stages run in order: the stored order id is looked up, the order is completed with the
        // server, then the payment client is told of the purchase.
        val mapped = scheduled.map { RestoreBillViewModelCompleteOrderActionDisposable1(this).invoke(it as CompleteOrder) }
        val handled = mapped.flatMapSingle { RestoreBillViewModelCompleteOrderActionDisposable2(this).invoke(it) }
        disposable.add(handled.subscribe(RestoreBillViewModelCompleteOrderActionDisposable3(this), Functions.emptyConsumer()))
    }

    /** Once each payment client is ready, the purchases not yet completed are delivered again. */
    fun restoreBills() {
        paymentClients.values.forEach {
            disposable.add(it.ready().subscribe(RestoreBillViewModelRestoreBillsSubscribe1(it), Functions.emptyConsumer()))
        }
    }

    public override fun onCleared() {
        disposable.clear()
    }
}
