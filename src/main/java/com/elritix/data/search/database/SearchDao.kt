package com.elritix.data.search.database

import androidx.room.h_2
import androidx.room.m0_2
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
    var insertionAdapter: h_2? = null

    /** Deletes the keyword bound at 1. */
    @JvmField
    var deleteQuery: m0_2? = null

    /** Deletes every keyword. */
    @JvmField
    var clearQuery: m0_2? = null

    val db: AppDataBase? get() = database

    val deleteStatement: m0_2? get() = deleteQuery

    /** Empties the keyword history. */
    fun clear() {
        val db = database!!
        db.b()
        val statement = clearQuery!!.a()
        db.c()
        try {
            statement.executeUpdateDelete()
            db.p()
        } finally {
            db.k()
            clearQuery!!.d(statement)
        }
    }
}

/** Inserts a keyword; a keyword searched again replaces its old row, so it comes first again. */
class KeywordInsertion(database: AppDataBase) : h_2(database, 0) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `search_keyword_history` (`id`,`keyword`) VALUES (?,?)"

    override fun e(statement: SupportSQLiteStatement, entity: Any) {
        val history = entity as SearchHistoryEntity
        val id = history.id
        if (id == null) statement.bindNull(1) else statement.bindLong(1, id)
        statement.bindString(2, history.keyword)
    }
}
