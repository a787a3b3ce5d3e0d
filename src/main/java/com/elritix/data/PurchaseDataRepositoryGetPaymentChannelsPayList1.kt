/*
 * Stateless mapper that turns a network pay-list model into PaymentChannelsPayList by delegating
 * to toPaymentChannelsPayList, with no extra logic.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsPayListModel
import app.book.dao.toPaymentChannelsPayList
import app.model.PaymentChannelsPayList

internal object PurchaseDataRepositoryGetPaymentChannelsPayList1 :
    Function1<PaymentChannelsPayListModel, PaymentChannelsPayList> {
    override fun invoke(it: PaymentChannelsPayListModel) = it.toPaymentChannelsPayList()
}
