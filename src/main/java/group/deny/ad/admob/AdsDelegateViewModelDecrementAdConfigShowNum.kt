package group.deny.ad.admob

import androidx.room.b0_2
import androidx.room.m0_2
import com.elritix.common.transform.RxStore
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.AdsDataStore
import group.deny.ad.core.database.AdConfigDaoImpl
import group.deny.ad.core.database.AppDatabase
import group.deny.ad.core.database.LocalAdsDataSource
import kotlinx.coroutines.withContext

/**
 * Runs the DAO's shared statement for this page and the current user inside withContext, then
 * signals the "ads" key.
 */
class AdsDelegateViewModelDecrementAdConfigShowNum(
    private val viewModel: AdsDelegateViewModel,
    private val page: String
) {
    suspend operator fun invoke() {
        withContext(kotlinx.coroutines.m0_2.b) {
            val repository = viewModel.adRepository as AdsDataRepository
            val store: AdsDataStore = repository.store
            val localSource = store.localSource as LocalAdsDataSource
            val userId = store.currentUserId()
            val dao: AdConfigDaoImpl = (localSource.databaseHolder.database as AppDatabase).adConfigDao()
            val now = System.currentTimeMillis()
            (dao.database as b0_2).b()
            // Binds (time, page, user) to the shared update statement and runs it in a transaction
            val statement = (dao.decrementStatement as m0_2).a()
            // Positions 1 to 3 must match the statement's placeholder order; the user id is
            // widened to Long.
            statement.n(1, now)
            statement.i(2, page)
            statement.n(3, userId.toLong())
            // The outer finally calls d(statement) whether or not the inner block throws.
            try {
                (dao.database as b0_2).c()
                try {
                    statement.G()
                    (dao.database as b0_2).p()
                } finally {
                    (dao.database as b0_2).k()
                }
            } finally {
                (dao.decrementStatement as m0_2).d(statement)
            }
            // Reached only when the update block finishes without throwing, so a failed update
            // sends no signal.
            RxStore.notifyChanged("ads")
        }
    }
}
