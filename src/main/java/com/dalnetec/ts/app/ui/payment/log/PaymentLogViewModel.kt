/*
 * Loads one page of purchase history from the account repository and reports the outcome through
 * three subjects: the list, the page state and error text. The list and page-state subjects replay
 * their latest value to new observers; the error subject does not.
 */
package com.dalnetec.ts.app.ui.payment.log

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.evbetor.app.common.config.PageState
import com.elritix.data.AccountDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.PurchaseDetail
import errors.toErrorInfo

class PaymentLogViewModel(repository: AccountDataRepository) : DisposableContainer(1) {

    val repository: AccountDataRepository = repository

    @JvmField val paymentListSubject: BehaviorSubject<List<PurchaseDetail>> = f0_2.m("create(...)")

    @JvmField val pageStateSubject: BehaviorSubject<PageState> = f0_2.m("create(...)")

    @JvmField val errorMessageSubject: PublishSubject<String> = f0_2.n("create(...)")

    fun requestPaymentList(page: Int) {
        (repository as AccountDataRepository).listPurchaseDetail(page)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // doOnSuccess runs before the success callback, so observers see EMPTY or COMPLETE
                // before the list itself. An empty page still emits an empty list.
                if (it.isEmpty()) {
                    pageStateSubject.onNext(PageState.EMPTY)
                } else {
                    pageStateSubject.onNext(PageState.COMPLETE)
                }
            }
            .subscribe({
                paymentListSubject.onNext(it)
            }, {
                // On failure the message is emitted before ERROR, and the list subject keeps its
                // previous value.
                errorMessageSubject.onNext(it.toErrorInfo().desc)
                pageStateSubject.onNext(PageState.ERROR)
            }).also {
                // Registering the subscription in the container ties its disposal to the
                // container's other subscriptions.
                addDisposable(it)
            }
    }
}
