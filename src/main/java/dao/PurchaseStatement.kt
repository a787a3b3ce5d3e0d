package dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The prepared statements of the payment_order table: kind 0 deletes the orders of one sku and
 * channel (bound in that order), any other kind deletes them all.
 */
class PurchaseStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        0 -> "delete from payment_order where skuId=? and channel=?"
        else -> "delete from payment_order"
    }
}
