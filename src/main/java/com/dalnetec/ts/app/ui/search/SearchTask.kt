/*
 * Runs one piece of blocking data work as an RxJava Action, with action choosing the work. 0
 * deletes a keyword from search history, 1 inserts one, 2 renames the stored user, and any other
 * value pushes an IntArray into a SubscribeViewModel's progress subject. Source and argument must
 * match the action, because each branch casts them and a mismatch throws ClassCastException inside
 * run(). The search callers in this package wrap it in CompletableFromAction on Schedulers.io(),
 * which keeps the database work off the main thread.
 */
package com.dalnetec.ts.app.ui.search

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import com.elritix.data.UserDataRepository
import com.elritix.data.search.SearchRepository
import com.elritix.data.search.database.AppDataBase
import db.*
import entity.SearchHistoryEntity
import group.deny.app.reader.SubscribeViewModel
import local.*
import java.io.Serializable

class SearchTask : io.reactivex.functions.Action {
    val source: Any
    val argument: Serializable
    val action: Int
    override fun run() {
        when (this.action) {
            0 -> {
                // Deletes the keyword from the search history.
                val searchViewModel = this.source as SearchViewModel
                val keyword = this.argument as String
                val repository = searchViewModel.repository as SearchRepository
                val searchLocal = repository.store.searchLocal as SearchLocal
                val searchDao = ((searchLocal.provider as DatabaseProvider).database as AppDataBase).searchDao()
                (searchDao.db as RoomDatabase).assertNotSuspendingTransaction()
                // The shared statement is acquired once per run and must be returned through
                // release() so the DAO can reuse it.
                val statement = (searchDao.deleteStatement as SharedSQLiteStatement).acquire()
                // Index 1 binds the first placeholder, since SQLite parameters are numbered from
                // 1.
                statement.bindString(1, keyword)
                // The nested finally blocks make endTransaction() run even if G() throws. The statement is
                // always returned through release(), whatever fails.
                try {
                    (searchDao.db as RoomDatabase).beginTransaction()
                    try {
                        // setTransactionSuccessful() is reached only when G() returns normally.
                        statement.executeUpdateDelete()
                        (searchDao.db as RoomDatabase).setTransactionSuccessful()
                    } finally {
                        (searchDao.db as RoomDatabase).endTransaction()
                    }
                } finally {
                    (searchDao.deleteStatement as SharedSQLiteStatement).release(statement)
                }
                return
            }
            1 -> {
                // Inserts the keyword into the search history.
                val searchViewModel2 = this.source as SearchViewModel2
                val keyword = this.argument as String
                val repository = searchViewModel2.repository as SearchRepository
                val searchLocal = repository.store.searchLocal as SearchLocal
                val searchDao = ((searchLocal.provider as DatabaseProvider).database as AppDataBase).searchDao()
                // A new entity is built on each run, so saving the same keyword twice passes two
                // separate entities to the adapter. How that duplicate is handled depends on the
                // adapter's conflict strategy.
                val history = SearchHistoryEntity()
                history.id = null
                history.keyword = keyword
                (searchDao.db as RoomDatabase).assertNotSuspendingTransaction()
                (searchDao.db as RoomDatabase).beginTransaction()
                // setTransactionSuccessful() runs only if insert(history) succeeds. endTransaction() runs
                // either way, so a failed insert
                // still leaves the finally path.
                try {
                    (searchDao.insertionAdapter as EntityInsertionAdapter<Any>).insert(history)
                    (searchDao.db as RoomDatabase).setTransactionSuccessful()
                } finally {
                    (searchDao.db as RoomDatabase).endTransaction()
                }
                return
            }
            2 -> {
                // Updates the nick of the stored user, if there is one.
                val userDataRepository = this.source as UserDataRepository
                val nick = this.argument as String
                val userLocal = userDataRepository.coreStore.local
                val userDao = userLocal.provider.appDatabase.userDao()
                // When no user is stored, the nick is dropped and nothing is written.
                val user = userDao.getUser()
                if (user != null) {
                    user.nick = nick
                    userDao.update(user)
                }
                return
            }
            else -> {
                (this.source as SubscribeViewModel).progressSubject.onNext(this.argument as IntArray)
                return
            }
        }
    }


    constructor(source: Any, argument: Serializable, action: Int) {
        this.source = source
        this.argument = argument
        this.action = action
    }
}
