package group.deny.ad.admob

import androidx.room.SharedSQLiteStatement
import com.elritix.common.transform.RxStore
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.DependencyHolder
import group.deny.ad.core.database.AdsConfigDao
import group.deny.ad.core.database.LocalProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs AdsConfigDao's shared update statement for one page on the IO dispatcher, then tells
 * RxStore that "ads" data changed. The bound values are the current time, the page and the store's
 * getOverflowCount value. The statement is acquired, executed inside a transaction and then
 * released.
 */
class AdsDelegateViewModelDecrementAdConfigShowNum(
    private val viewModel: AdsDelegateViewModel,
    private val page: String
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val repository = viewModel.adRepository as AdsDataRepository
            val store: DependencyHolder = repository.store
            val localSource = store.frames as LocalProvider
            val userId = store.getOverflowCount()
            val dao: AdsConfigDao = localSource.database.adsConfigDao()
            val now = System.currentTimeMillis()
            dao.database.assertNotSuspendingTransaction()
            // Binds (time, page, user) to the shared update statement and runs it in a transaction
            val statement = (dao.sharedStatement as SharedSQLiteStatement).acquire()
            statement.bindLong(1, now)
            statement.bindString(2, page)
            statement.bindLong(3, userId.toLong())
            // The outer finally releases the statement even when the transaction throws, so the
            // shared statement can be reused by later calls.
            try {
                dao.database.beginTransaction()
                try {
                    // setTransactionSuccessful runs only if the update returns normally; otherwise
                    // endTransaction rolls the change back.
                    statement.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            } finally {
                (dao.sharedStatement as SharedSQLiteStatement).release(statement)
            }
            // Reached only after a committed update; an exception from the transaction skips this
            // notification.
            RxStore.notifyChanged("ads")
        }
    }
}
