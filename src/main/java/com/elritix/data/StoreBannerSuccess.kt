/*
 * Success handler for store banners. It writes the list to the cache store as Moshi JSON under
 * keys scoped by language, sect, user and channel, then emits the list and completes. An empty
 * list is still cached and emitted as it is.
 */
package com.elritix.data

import com.elritix.data.cache.DataCache
import com.elritix.data.network.model.BannerModel
import com.squareup.moshi.internal.Util as JsonAnnotations
import io.reactivex.Emitter
import com.squareup.moshi.Types

internal class StoreBannerSuccess(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val channelId: Int,
    private val emitter: Emitter<List<BannerModel>>
) : Function1<List<BannerModel>, Unit> {
    override fun invoke(list: List<BannerModel>) {
        with(repository.coreStore.cacheStore) {
            val currentTimeMillis = System.currentTimeMillis()
            val userId = repository.coreStore.userId().toString()
            // Cache the banners as JSON together with the time they were fetched
            val language = j("system:lang")
            // The time is written before the JSON is built. So if the cast or toJson throws, this
            // entry exists without its list and nothing is emitted.
            r(currentTimeMillis, "$language:store_banner_time${sect}_${userId}_$channelId")
            val moshi = (a_3 as DataCache).moshi()
            val type = Types.newParameterizedType(List::class.java, BannerModel::class.java)
            val json = moshi.adapter<List<BannerModel>>(type, JsonAnnotations.NO_ANNOTATIONS, null).toJson(list)
            // The channel comes after the user. For example, sect 2, user 15 and channel 4 give
            // "<lang>:store_banner2_15_4".
            s("$language:store_banner${sect}_${userId}_$channelId", json)
        }
        emitter.onNext(list)
        emitter.onComplete()
    }
}
