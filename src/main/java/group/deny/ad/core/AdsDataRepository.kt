/*
 * Keeps ad configuration in sync between the ads API and the local adsConfigDao, keyed by the
 * value of store.getOverflowCount() used as user id. fetchAdsConfig downloads the config, saves
 * the fetch time, replaces that user's rows while carrying over each page's lastShowTime, and then
 * notifies RxStore "ads". getAllConfigFlow reads those rows back as models. getRewardByAd claims a
 * reward from the API and maps it to AdReward.
 */
package group.deny.ad.core

import ads.api.AdsApi
import app.util2.TaggedHolder
import com.elritix.common.transform.RxStore
import com.elritix.common.transform.SingleErrorTransform
import group.deny.ad.core.database.LocalProvider
import group.deny.ad.core.network.AdRewardModel
import group.deny.ad.core.network.toModel
import group.deny.app.reader.toEntity
import io.reactivex.schedulers.Schedulers
import model.AdReward

class AdsDataRepository(
    val store: DependencyHolder,
) : AdsRepository {
    // The holder in type keeps the ads API that it built from the shared ApiClient.
    private val api: AdsApi get() = (store.type as TaggedHolder).second as AdsApi
    private val localProvider: LocalProvider get() = store.frames as LocalProvider

    // 获取广告配置
    override fun fetchAdsConfig() =
        (if (store.getOverflowCount() > 0) {
            api.getAdsList(0)
        } else {
            api.getUnloginAdsList()
        })
            .map { it.toModel() }
            .doOnSuccess { adsConfigs ->
                // 更新本地数据的提交时间
                saveAdsConfigUpdateTime(System.currentTimeMillis())
                val userId = store.getOverflowCount()
                // Old rows must be read before deleteByUserId below, or their lastShowTime is lost.
                val localData = localProvider.database.adsConfigDao().getAllByUserId(userId)
                val entities = adsConfigs.ads.values.toList().map { toEntity(userId, it) }
                // 保留本地已有配置中的 lastShowTime
                for (entity in entities) {
                    // Rows match by page: a new page-3 entity takes the old page-3 row's
                    // lastShowTime, and a page with no old row keeps the value toEntity gave it.
                    val old = localData.firstOrNull { it.page == entity.page }
                    if (old != null) {
                        entity.lastShowTime = old.lastShowTime
                    }
                }
                localProvider.database.adsConfigDao().deleteByUserId(userId)
                val dao = localProvider.database.adsConfigDao()
                dao.database.assertNotSuspendingTransaction()
                // All entities are inserted in one transaction, and the delete above runs before
                // it and outside it.
                dao.database.beginTransaction()
                try {
                    dao.insertionAdapter.insert(entities)
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
                RxStore.notifyChanged("ads")
            }
            .doOnError {
                val userId = store.getOverflowCount()
                val localData = localProvider.database.adsConfigDao().getAllByUserId(userId)
                // Only the first row's versionId is checked. The user's local rows are removed
                // when it is zero or less and kept otherwise.
                if (localData.isNotEmpty() && localData[0].versionId <= 0) {
                    localProvider.database.adsConfigDao().deleteByUserId(userId)
                    RxStore.notifyChanged("ads")
                }
            }
            .subscribeOn(Schedulers.io())

    // 保存广告配置更新时间 ms
    override fun saveAdsConfigUpdateTime(timeMillis: Long) {
        val userId = store.getOverflowCount()
        // The key carries the user id, so user 42 gets "ads_config_update_time:42" and no two
        // users share a timestamp.
        store.preferences.cachePreferences(timeMillis, "ads_config_update_time:$userId")
    }

    // 获取广告配置最后更新时间 ms
    override fun getAdsConfigUpdateTime(): Long {
        val userId = store.getOverflowCount()
        val key = "ads_config_update_time:$userId"
        return store.preferences.storage.defaultStore().getLong(key)
    }

    override fun getAllConfigFlow() =
        localProvider.let { localProvider ->
            localProvider.getAllConfigFlow {
                // The user id goes in as a lambda, so the provider evaluates it rather than this
                // call fixing it.
                store.getOverflowCount()
            }.map { list -> list.map { it.toModel() } }
        }

    override fun getRewardByAd(adId: Int, advertisPage: Int) =
        api.finishAdReward(adId, advertisPage).doOnSuccess {
            (store.priority as (() -> Unit)?)?.invoke()
        }.compose(SingleErrorTransform()).map { it as AdRewardModel }.map {
            AdReward(
                desc = it.desc,
                reward = it.reward,
                propsReward = it.propsReward,
                msg = it.msg,
                isUpdateVersion = it.isUpdateVersion,
                advertisPage = it.page
            )
        }
}
