/*
 * Stateless mapper that turns a created order model into the app's PaymentOrder through
 * toPaymentOrder.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentOrderModel
import app.book.dao.toPaymentOrder
import app.model.PaymentOrder

internal object PurchaseDataRepositoryCreateOrder2 : Function1<PaymentOrderModel, PaymentOrder> {
    override fun invoke(it: PaymentOrderModel) = it.toPaymentOrder()
}
