package com.elritix.data

import androidx.room.RoomDatabase
import app.book.dao.PurchaseDao
import entity.PaymentOrderEntity

// The payment_order DAO (AppDatabase.paymentOrderDao()) under the names the purchase code uses.

/** The database the payment_order table lives in. */
val PurchaseDao.db: RoomDatabase get() = database

/** Stores an order, replacing one with the same id. */
fun PurchaseDao.insert(order: PaymentOrderEntity) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        insertionAdapter.insert(order)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}

/**
 * Puts the store's purchase token on the newest stored order of skuId on channel that has none yet;
 * gives the number of orders changed (0 when there is no such order).
 */
fun PurchaseDao.setPurchaseToken(skuId: String, channel: String, purchaseToken: String): Int {
    database.assertNotSuspendingTransaction()
    val statement = database.compileStatement(
        "update payment_order set purchaseToken = ? where id = (select id from payment_order" +
            " where skuId = ? and channel = ? and purchaseToken = '' order by createTime desc limit 1)"
    )
    statement.bindString(1, purchaseToken)
    statement.bindString(2, skuId)
    statement.bindString(3, channel)
    database.beginTransaction()
    try {
        val changed = statement.executeUpdateDelete()
        database.setTransactionSuccessful()
        return changed
    } finally {
        database.endTransaction()
        statement.close()
    }
}
