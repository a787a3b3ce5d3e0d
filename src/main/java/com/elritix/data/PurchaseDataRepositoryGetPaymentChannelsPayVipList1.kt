/*
 * Stateless mapper for the VIP pay list, using the same toPaymentChannelsPayList conversion as the
 * regular pay list.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsPayListModel
import app.book.dao.toPaymentChannelsPayList
import app.model.PaymentChannelsPayList

internal object PurchaseDataRepositoryGetPaymentChannelsPayVipList1 :
    Function1<PaymentChannelsPayListModel, PaymentChannelsPayList> {
    override fun invoke(it: PaymentChannelsPayListModel) = it.toPaymentChannelsPayList()
}
