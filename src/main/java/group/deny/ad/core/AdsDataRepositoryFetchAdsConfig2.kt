package group.deny.ad.core

import admodel.AdConfigs
import com.elritix.common.transform.RxStore
import group.deny.app.reader.toEntity

/**
 * Clears one user's rows, then stores each config under the current user.
 */
class AdsDataRepositoryFetchAdsConfig2(
    private val repository: AdsDataRepository,
    private val oldUserId: Int,
) : Function1<AdConfigs, Unit> {
    override fun invoke(data: AdConfigs) {
        // 更新本地数据的提交时间
        repository.saveAdsConfigUpdateTime(System.currentTimeMillis())
        with(repository.store) {
            // oldUserId 为 -1 时使用当前用户
            localProvider.dbProvider.database.adsConfigDao()
                .deleteByUserId(if (oldUserId == -1) getOverflowCount() else oldUserId)
        }
        // Observers may see an empty set between this invalidate and the inserts.
        RxStore.invalidate("ads")
        // Each config gets its own transaction and invalidate, so a failure keeps the earlier
        // inserts.
        data.configs.values.map {
            with(repository.store) {
                val entity = toEntity(getOverflowCount(), it)
                val dao = localProvider.dbProvider.database.adsConfigDao()
                dao.db.assertNotSuspendingTransaction()
                dao.db.beginTransaction()
                try {
                    dao.insertionAdapter.insert(entity)
                    dao.db.setTransactionSuccessful()
                } finally {
                    dao.db.endTransaction()
                }
            }
            RxStore.invalidate("ads")
        }
    }
}
