/*
 * Saves a freshly fetched AdMap for the current user. It records the update time in preferences,
 * clears the stored rows of either an earlier user or the current user, and then inserts each ad
 * config as an entity tagged with the current user id.
 */
package com.elritix.data

import mapper.MessageMappers
import app.model.AdMap

internal class AdsDataRepositoryFetchAdsConfig2(
        private val adsDataRepository: AdsDataRepository,
        private val oldUserId: Int
) : (AdMap) -> Unit {
    override fun invoke(p1: AdMap) {
        val updateTime = System.currentTimeMillis()
        adsDataRepository.coreStore.let { dataSource ->
            dataSource.preferences.r(updateTime, "ads_config_update_time:" + dataSource.getUserId())
            // An oldUserId of -1 clears the current user's rows; any other value clears that
            // earlier user's rows instead.
            dataSource.database.deleteLibraryByUser(if (oldUserId == -1) dataSource.getUserId() else oldUserId)
            p1.ads.values.forEach {
                val entity = MessageMappers.toAdsConfigEntity(it, dataSource.getUserId())
                // insert the entity inside a database transaction
                val adsConfigDao = dataSource.database.localDatabase.appDatabase.adsConfigDao()
                adsConfigDao.db.assertNotSuspendingTransaction()
                adsConfigDao.db.beginTransaction()
                // Each entry gets its own transaction; endTransaction in finally rolls back that
                // entry if insert throws before setTransactionSuccessful.
                try {
                    adsConfigDao.insertionAdapter.insert(entity)
                    adsConfigDao.db.setTransactionSuccessful()
                } finally {
                    adsConfigDao.db.endTransaction()
                }
            }

        }
    }

}
