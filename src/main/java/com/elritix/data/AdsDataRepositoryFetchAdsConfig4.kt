/*
 * Replaces the current user's stored ad configs with a fetched AdMap while keeping each page's
 * last show time. It stamps the update time in preferences, reads the existing rows, and converts
 * the new configs to entities. It then copies lastShowTime across by matching page, deletes the
 * user's old rows, and inserts the whole list in one transaction.
 */
package com.elritix.data

import mapper.MessageMappers
import app.model.AdMap

internal class AdsDataRepositoryFetchAdsConfig4(
        private val adsDataRepository: AdsDataRepository
) : (AdMap) -> Unit {
    override fun invoke(p1: AdMap) {
        val updateTime = System.currentTimeMillis()
        adsDataRepository.coreStore.let { dataSource ->
            dataSource.preferences.r(updateTime, "ads_config_update_time:" + dataSource.getUserId())
            val userId = dataSource.getUserId()
            // This read has to happen before deleteLibraryByUser below, otherwise the old
            // lastShowTime values would already be gone.
            val localConfigs = dataSource.database.localDatabase.appDatabase.adsConfigDao().getAdsConfigItem(userId)
            val newConfigs = kotlin.collections.h0_2.G(p1.ads.values).map {
                MessageMappers.toAdsConfigEntity(it, userId)
            }
            // keep the last show time of the stored config for the same page
            newConfigs.forEach { new ->
                localConfigs.firstOrNull { local ->
                    local.page == new.page
                }?.let {
                    new.lastShowTime = it.lastShowTime
                }
            }
            dataSource.database.deleteLibraryByUser(userId)
            // insert the entities inside a database transaction
            val adsConfigDao = dataSource.database.localDatabase.appDatabase.adsConfigDao()
            adsConfigDao.db.assertNotSuspendingTransaction()
            adsConfigDao.db.beginTransaction()
            try {
                // The whole list is inserted in a single transaction, so a failure rolls back
                // every new row together.
                adsConfigDao.insertionAdapter.insert(newConfigs)
                adsConfigDao.db.setTransactionSuccessful()
            } finally {
                adsConfigDao.db.endTransaction()
            }
        }
    }

}
