/*
 * Returns the ads configuration as an AdsConfig built from the store's cached JSON. When that copy
 * is past the age limit or has version 0, it also starts a network fetch whose result is written
 * back to the store rather than returned. The current call therefore always answers from the copy
 * read at its start.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigModelJsonAdapter
import app.model.AdConfigItem
import model.AdsConfig

internal class AdsConfigFetcher(
    private val repository: SystemDataRepository,
    private val key: String
) : () -> AdsConfig {

    override fun invoke(): AdsConfig {
        val (updateTime, data) = repository.coreStore.store.run {
            val json = j("config.ads")
            if (json.isBlank()) {
                // With nothing cached, the time is 0, so the age check below always passes and a
                // fetch starts. The default model supplies the version and items.
                0L to AdsConfigModel()
            } else {
                i("config.ads:time") to (AdsConfigModelJsonAdapter((a_3 as CacheClient).moshi()).fromJson(json)
                    ?: AdsConfigModel())
            }
        }
        // Refresh when the cached copy is older than 30 minutes or was never loaded.
        if (updateTime + 1800000 < System.currentTimeMillis() || data.version == 0L) {
            // Any fetch error is dropped, which leaves the old cache in place until a later call
            // tries again.
            repository.coreStore.networkApi.api.getNewTask()
                .doOnSuccess { model ->
                    repository.coreStore.store.run {
                        s("config.ads", AdsConfigModelJsonAdapter((a_3 as CacheClient).moshi()).toJson(model!!))
                        r(System.currentTimeMillis(), "config.ads:time")
                        // The key is signalled only after both the JSON and its time have been
                        // stored.
                        RxStore.notifyChanged(key)
                    }
                }.subscribe({ }, { })
        }
        return AdsConfig(data.version, data.items.map {
            // display becomes true only when it equals 1, so 0 or 2 both give false. adId loses
            // surrounding whitespace.
            AdConfigItem(
                id = it.id,
                display = it.display == 1,
                refreshTime = it.refreshTime,
                adId = it.adId.trim(),
                type = it.type
            )
        })
    }
}
