/*
 * Stateless mapper that turns a subscription payment result from the network into PaymentResult
 * through toPaymentResult.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel
import app.book.dao.toPaymentResult
import app.model.PaymentResult

internal object PurchaseDataRepositoryCompleteGooglePlaySubscription2 :
    Function1<PaymentResultModel, PaymentResult> {
    override fun invoke(it: PaymentResultModel) = it.toPaymentResult()
}
