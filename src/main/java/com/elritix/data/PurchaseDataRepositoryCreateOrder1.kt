/*
 * Runs once an order comes back from the server. It first inserts the order into paymentOrderDao
 * as an entity tagged with orderType, then passes skuId under the key last_payment_order_id to
 * preferences.s.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentOrderModel
import mapper.toOrderEntity

internal class PurchaseDataRepositoryCreateOrder1(
    private val dataSource: PurchaseDataRepository,
    private val orderType: Int,
    private val skuId: String
) : Function1<PaymentOrderModel, Unit> {
    override fun invoke(model: PaymentOrderModel) {
        dataSource.coreStore.database.local.appDatabase.paymentOrderDao().insert(model.toOrderEntity(orderType))
        dataSource.coreStore.preferences.s("last_payment_order_id", skuId)
    }
}
