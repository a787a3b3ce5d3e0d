/*
 * Notifies the payment client stored under the result's orderNo of the purchase token and sku. It
 * does nothing when no client has that key.
 */
package com.dalnetec.ts.app.ui

import io.reactivex.functions.Consumer
import app.model.PaymentResult

internal class RestoreBillViewModelCompleteOrderActionDisposable3(private val owner: CompleteOrderViewModel) : Consumer<PaymentResult> {
    override fun accept(t: PaymentResult) {
        owner.paymentClients[t.orderNo]?.notifyPurchase(t.purchaseToken, t.skuId)
    }
}
