/*
 * Serves user-action dialog data from two sources: a remote UserActionApi that supplies dialog
 * definitions and per-position actions, and a local Room table that stores show times per dialog.
 * Each method reaches its source by casting fields of store. It casts store.request down to a
 * UserActionDatabaseProvider to get the DAO, and store.listener down to an ApiClient to get the
 * API, so a store wired with other types fails with ClassCastException on the first call. Remote
 * responses come back as Singles reshaped into app-side models. The show-time read is a Flowable
 * that Room keeps live by re-querying when its table changes.
 */
package com.elritix.data.useraction

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.work.impl.model.v_2
import app.useraction.api.UserActionApi
import com.google.android.gms.internal.measurement.m0_2
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.book.dao.DelegatingAdapter
import app.holder.MultiHolder
import ff.UserActionDialogTime
import com.elritix.common.network.ApiClient
import app.useraction.UserActionDatabaseProvider
import com.elritix.data.useraction.database.database
import com.elritix.data.useraction.database.deleteAllStatement
import com.elritix.data.useraction.database.deleteExpiredStatement
import app.popup.ChapterPaymentInfo
import app.popup.UserActionDialogData
import app.popup.UserActionPop
import app.popup.UserActionPopActionDetail
import repository.UserActionRepository
import app.billing.ToastUtils

class UserActionDialogDataRepository(val store: ImageRequestCallback) : UserActionRepository {

    /**
     * With isAll the whole table is emptied. Otherwise only the rows that deleteExpiredStatement
     * selects for the bound cutoff are removed. Both branches follow the same acquire,
     * transaction, release sequence.
     */
    override fun deleteShowTimes(isAll: Boolean) {
        if (isAll) {
            val dao = ((store.request as DelegatingAdapter)
                .delegate as UserActionDatabaseProvider)
                .database
                .userActionDao()
            dao.database.assertNotSuspendingTransaction()
            // The statement is borrowed from the DAO and handed back in the outer finally, so it
            // is returned even when the delete throws. The inner finally ends the transaction,
            // which rolls back unless setTransactionSuccessful was reached.
            val statement = dao.deleteAllStatement.acquire()
            try {
                dao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            } finally {
                dao.deleteAllStatement.release(statement)
            }
        } else {
            val dao = ((store.request as DelegatingAdapter)
                .delegate as UserActionDatabaseProvider)
                .database
                .userActionDao()
            // Entries older than 30 days (in seconds) are removed
            val expireTime = (System.currentTimeMillis() / 1000 - 30 * 24 * 60 * 60).toInt()
            dao.database.assertNotSuspendingTransaction()
            val statement = dao.deleteExpiredStatement.acquire()
            // Cutoff example: 30 * 24 * 60 * 60 = 2,592,000 seconds, so a clock reading of
            // 1,700,000,000 s binds 1,697,408,000 as the statement's only argument.
            statement.bindLong(1, expireTime.toLong())
            try {
                dao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            } finally {
                dao.deleteExpiredStatement.release(statement)
            }
        }
    }

    override fun getUserActionDialogData(): Single<UserActionDialogData> = with(((store.listener as MultiHolder).target as ApiClient).create(UserActionApi::class.java)) {
        // Keys of the response's list map are kept unchanged, and each value becomes a
        // UserActionPop whose actions map is converted entry by entry. An empty list therefore
        // yields an empty pops map.
        m0_2.k(getDialogData()).map {
            UserActionDialogData(
                    expireTime = it.time,
                    pops = (it.list.mapValues { (_, model) ->
                        UserActionPop(
                                runtime = model.runtime,
                                actions = (model.actions.mapValues { (_, detailModel) ->
                                    ToastUtils.toPopActionDetail(detailModel)
                                })
                        )
                    })
            )
        }
    }

    override fun getUserActionDialogPageData(popPosition: String): Single<Map<String, UserActionPopActionDetail>> = with(((store.listener as MultiHolder).target as ApiClient).create(UserActionApi::class.java)) {
        // popPosition is passed to the API unchanged, and the returned map keeps its keys while
        // only its values are converted.
        m0_2.k(getPopActions(popPosition)).map {
            (it.mapValues { (_, detailModel) ->
                ToastUtils.toPopActionDetail(detailModel)
            })
        }
    }

    override fun getUserActionDialogPageShowTime(id: Int): Flowable<ChapterPaymentInfo> {
        val dao = ((store.request as DelegatingAdapter)
                .delegate as UserActionDatabaseProvider)
                .database
                .userActionDao()
        // The query declares exactly one argument, the id bound on the next line.
        val query = RoomSQLiteQuery.acquire("select * from user_action_show_time where id=?", 1)
        query.bindLong(1, id.toLong())
        // Because the Flowable watches user_action_show_time, Room re-runs the query and emits
        // again whenever that table is written through this database.
        return with(RxRoom.createFlowable(dao.database, arrayOf("user_action_show_time"), v_2(dao, 15, query))) {
            // Each subscription first writes a show time of 0 for this id through store.request.
            // Because subscribeOn sits downstream of this operator, both this write and the query
            // run on the io scheduler.
            doOnSubscribe {
                (store.request as DelegatingAdapter).updateShowTime(id, 0)
            }.map { it as UserActionDialogTime }.map {
                // A row that is not a UserActionDialogTime fails the stream with
                // ClassCastException. Matching rows are copied field by field into a new
                // ChapterPaymentInfo.
                ChapterPaymentInfo().apply {
                    this.id = it.id
                    this.showTime = it.showTime
                    this.floatDialogClose = it.floatDialogClose
                }
            }.subscribeOn(Schedulers.io())
        }
    }
}
