package com.elritix.data.search.database

import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import entity.SearchHistoryEntity

/**
 * The search_keyword_history DAO: the keyword insert and the delete and clear statements, over the
 * search database. AppDataBase_Impl fills the fields once.
 */
class SearchDao {
    @JvmField
    var database: AppDataBase? = null

    @JvmField
    var insertionAdapter: EntityInsertionAdapter<Any>? = null

    /** Deletes the keyword bound at 1. */
    @JvmField
    var deleteQuery: SharedSQLiteStatement? = null

    /** Deletes every keyword. */
    @JvmField
    var clearQuery: SharedSQLiteStatement? = null

    val db: AppDataBase? get() = database

    val deleteStatement: SharedSQLiteStatement? get() = deleteQuery

    /** Empties the keyword history. */
    fun clear() {
        val db = database!!
        db.assertNotSuspendingTransaction()
        val statement = clearQuery!!.acquire()
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            clearQuery!!.release(statement)
        }
    }
}

/** Inserts a keyword; a keyword searched again replaces its old row, so it comes first again. */
class KeywordInsertion(database: AppDataBase) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `search_keyword_history` (`id`,`keyword`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val history = entity as SearchHistoryEntity
        val id = history.id
        if (id == null) statement.bindNull(1) else statement.bindLong(1, id)
        statement.bindString(2, history.keyword)
    }
}
