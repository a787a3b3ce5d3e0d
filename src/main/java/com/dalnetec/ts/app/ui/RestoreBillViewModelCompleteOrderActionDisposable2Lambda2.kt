/*
 * On success, copies the order's channel into the result's orderNo, which later serves as the
 * paymentClients lookup key.
 */
package com.dalnetec.ts.app.ui

import app.billing2.CompleteOrder
import io.reactivex.functions.Consumer
import app.model.PaymentResult

internal class RestoreBillViewModelCompleteOrderActionDisposable2Lambda2(private val completeOrder: CompleteOrder) : Consumer<PaymentResult> {
    override fun accept(t: PaymentResult) {
        t.orderNo = completeOrder.channel
    }
}
