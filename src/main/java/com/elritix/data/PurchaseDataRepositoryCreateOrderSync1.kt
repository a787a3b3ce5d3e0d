/*
 * Creates a payment order inside a coroutine. It requests the order from the network API with
 * order type 0 and the value from preferences.l(), inserts the result through paymentOrderDao, and
 * returns it as a PaymentOrder. An exception from the request or from the later local steps is
 * converted by toResolvedError and rethrown.
 */
package com.elritix.data

import com.elritix.common.transform.toResolvedError
import app.book.dao.toPaymentOrder
import app.model.PaymentOrder
import mapper.toOrderEntity

internal suspend fun PurchaseDataRepository.createOrderSync(): PaymentOrder {
    // The same value is sent in the request and used to tag the stored entity, so both carry the
    // same type.
    var orderType = 0
    var lastPaymentOrderID: String? = null
    val currentLevel = coreStore.preferences.l()
    val model = try {
        coreStore.networkApi.api.createOrder(
            null,
            null,
            orderType,
            null,
            currentLevel,
            null,
            null,
            null,
            null
        )
    } catch (ex: Exception) {
        throw ex.toResolvedError()
    }
    return try {
        coreStore.database.local.appDatabase.paymentOrderDao().insert(model.toOrderEntity(orderType))
        val value = lastPaymentOrderID!!
        coreStore.preferences.s("last_payment_order_id", value)
        model.toPaymentOrder()
    } catch (ex: Exception) {
        throw ex.toResolvedError()
    }
}
