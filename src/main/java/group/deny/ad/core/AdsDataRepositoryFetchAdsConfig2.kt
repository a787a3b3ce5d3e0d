/*
 * Stores a fetched AdMap locally. It records the update time, deletes the rows for oldUserId, or
 * for the current store.getOverflowCount() value when oldUserId is -1, and notifies RxStore "ads".
 * It then inserts each ad as its own entity under the current getOverflowCount() value.
 */
package group.deny.ad.core

import app.model.AdMap
import com.elritix.common.transform.RxStore
import group.deny.ad.core.database.LocalProvider
import group.deny.app.reader.toEntity

class AdsDataRepositoryFetchAdsConfig2(
    private val repository: AdsDataRepository,
    private val oldUserId: Int,
) : Function1<AdMap, Unit> {
    override fun invoke(data: AdMap) {
        // 更新本地数据的提交时间
        repository.saveAdsConfigUpdateTime(System.currentTimeMillis())
        with(repository.store) {
            // oldUserId 为 -1 时使用当前用户
            (frames as LocalProvider).database.adsConfigDao()
                .deleteByUserId(if (oldUserId == -1) getOverflowCount() else oldUserId)
        }
        RxStore.notifyChanged("ads")
        // Each ad is written in its own transaction and followed by another "ads" notification, so
        // observers see the rows arrive one at a time.
        data.ads.values.map {
            with(repository.store) {
                val entity = toEntity(getOverflowCount(), it)
                val dao = (frames as LocalProvider).database.adsConfigDao()
                dao.database.assertNotSuspendingTransaction()
                dao.database.beginTransaction()
                try {
                    dao.insertionAdapter.insert(entity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            }
            RxStore.notifyChanged("ads")
        }
    }
}
