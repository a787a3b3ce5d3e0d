/*
 * Completes a CompleteOrder with a stored order id. It runs a blocking query on the payment_order
 * table in the Room database behind the owner's PurchaseDataSource, matching the same sku and
 * channel, and returns a new CompleteOrder with the first matching id. If no row matches, the id
 * is an empty string.
 */
package com.dalnetec.ts.app.ui

import androidx.room.RoomSQLiteQuery
import app.billing2.CompleteOrder
import com.elritix.data.PurchaseDataSource
import com.elritix.data.db
import kotlinx.coroutines.c0_2

internal class RestoreBillViewModelCompleteOrderActionDisposable1(private val owner: CompleteOrderViewModel) : Function1<CompleteOrder, CompleteOrder> {
    override fun invoke(p1: CompleteOrder): CompleteOrder {
        val packageName = p1.packageName
        val purchaseToken = p1.purchaseToken
        val dataSource = owner.repository as PurchaseDataSource
        // Look up a recent stored order id for the same sku and channel.
        val dao = dataSource.coreStore.localSource.databaseHolder.database.paymentOrderDao()
        // Rows qualify only when createTime is greater than this value, which is
        // System.currentTimeMillis minus 86400.
        val createdAfter = System.currentTimeMillis() - 86400
        val query = RoomSQLiteQuery.acquire("select id from payment_order where skuId=? and channel=? and createTime > ?", 3)
        query.bindString(1, p1.sku)
        query.bindString(2, p1.channel)
        query.bindLong(3, createdAfter)
        dao.db.assertNotSuspendingTransaction()
        val cursor = c0_2.v(dao.db, query, false)
        var orderId: String?
        try {
            orderId = null
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                orderId = cursor.getString(0)
            }
        } finally {
            cursor.close()
            // Both the cursor and the pooled Room query are released, even when reading the row
            // throws.
            query.release()
        }
        return CompleteOrder(packageName, p1.sku, purchaseToken, orderId ?: "", p1.channel)
    }
}
