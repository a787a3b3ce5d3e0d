package com.elritix.data.database

import androidx.room.RoomDatabase

/** A shelf_op row: a shelf change (op) of a user's book waiting to go to the cloud. */
data class ShelfOpEntity(val id: Long?, val userId: Int, val bookId: Int, val op: Int)

/** The Room access of the shelf_op table. */
class ShelfOpDao(val database: RoomDatabase) {

    /** The user's pending shelf changes, oldest first. */
    fun getItems(userId: Int): List<ShelfOpEntity> {
        val cursor = database.query("select * from shelf_op where userId=? order by id", arrayOf<Any>(userId))
        try {
            val items = ArrayList<ShelfOpEntity>(cursor.count)
            while (cursor.moveToNext()) {
                items.add(
                    ShelfOpEntity(
                        if (cursor.isNull(0)) null else cursor.getLong(0),
                        cursor.getInt(1),
                        cursor.getInt(2),
                        cursor.getInt(3)
                    )
                )
            }
            return items
        } finally {
            cursor.close()
        }
    }

    fun insert(userId: Int, bookId: Int, op: Int) =
        execute("insert into shelf_op (userId, bookId, op) values (?, ?, ?)", userId, bookId, op)

    /** Drops the user's pending changes of one book. */
    fun deleteItem(userId: Int, bookId: Int) =
        execute("delete from shelf_op where userId=? and bookId=?", userId, bookId)

    private fun execute(sql: String, vararg args: Int) {
        database.assertNotSuspendingTransaction()
        val statement = database.compileStatement(sql)
        args.forEachIndexed { index, value -> statement.bindLong(index + 1, value.toLong()) }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statement.close()
        }
    }
}
