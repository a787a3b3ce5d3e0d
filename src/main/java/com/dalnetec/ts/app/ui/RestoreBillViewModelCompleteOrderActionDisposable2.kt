/*
 * Sends a CompleteOrder to the completion call for its store. A channel equal to "huawei",
 * ignoring case, goes to completeHuaWei, and every other channel goes to completeGooglePlay. On
 * success, either path overwrites the result's orderNo with the channel, so the next consumer can
 * find the matching payment client.
 */
package com.dalnetec.ts.app.ui

import app.billing2.CompleteOrder
import com.elritix.data.PurchaseDataSource
import app.model.PaymentResult
import io.reactivex.SingleSource

internal class RestoreBillViewModelCompleteOrderActionDisposable2(private val owner: CompleteOrderViewModel) : Function1<CompleteOrder, SingleSource<PaymentResult>> {
    override fun invoke(p1: CompleteOrder): SingleSource<PaymentResult> {
        val single = if (p1.channel.equals("huawei", ignoreCase = true)) {
            (owner.repository as PurchaseDataSource).completeHuaWei(p1.packageName, p1.sku, p1.purchaseToken, p1.orderId, null, p1.channel)
                    .doOnSuccess(RestoreBillViewModelCompleteOrderActionDisposable2Lambda1(p1))
        } else {
            (owner.repository as PurchaseDataSource).completeGooglePlay(p1.packageName, p1.sku, p1.purchaseToken, p1.orderId, null)
                    .doOnSuccess(RestoreBillViewModelCompleteOrderActionDisposable2Lambda2(p1))
        }
        return single
    }
}
